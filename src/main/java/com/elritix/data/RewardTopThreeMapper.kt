/*
 * Rebuilds a reward top-three result from the network model. Each listed item becomes a
 * RewardTopThreeItem in the same order, while total and title pass through unchanged. The whole
 * list is mapped and is not cut to three.
 */
package com.elritix.data

import com.elritix.data.network.model.RewardTopThreeModel
import app.bookstore.model.RewardTopThreeItem
import app.bookstore.model.RewardTopThreeResult

internal object RewardTopThreeMapper : (RewardTopThreeModel) -> RewardTopThreeResult {
    override fun invoke(it: RewardTopThreeModel): RewardTopThreeResult {
        return with(it) {
            RewardTopThreeResult(
                items = items.map {
                    RewardTopThreeItem(
                        userId = it.userId,
                        amount = it.amount,
                        name = it.name,
                        avatar = it.avatar
                    )
                },
                total = total,
                title = title
            )
        }
    }
}
