/*
 * Data class state for a chapter that needs a user step before reading, carrying the result code,
 * description, chapter detail, and optional unlock hint and balance.
 */
package app.chapter.state

import com.elritix.domain.model.Balance
import com.elritix.domain.model.ChapterDetail
import com.elritix.domain.model.ChapterUnlockHint

data class ChapterNeedAction(
    val bookId: String,
    override val chapterId: Int,
    val code: Int,
    val desc: String,
    val chapter: ChapterDetail,
    val hint: ChapterUnlockHint?,
    val balance: Balance?,
    override val preChapterId: Int?,
    override val nextChapterId: Int?,
) : ChapterItem(chapterId, preChapterId, nextChapterId, chapter)
