/*
 * Copies the score flag, the score and the vote count into a BookScoreResult, and rebuilds the
 * nested good, normal and bad counts as a BookScoreInfo.
 */
package com.elritix.data

import com.elritix.data.network.model.ScoreModel
import app.bookstore.model.BookScoreInfo
import app.bookstore.model.BookScoreResult

internal object SearchBookScoreMapper : (ScoreModel) -> BookScoreResult {
    override fun invoke(it: ScoreModel): BookScoreResult {
        return with(it) {
            BookScoreResult(
                hasScore = hasScore,
                score = score,
                voteCount = voteCount,
                info = info.run { BookScoreInfo(good = good, normal = normal, bad = bad) }
            )
        }
    }
}
