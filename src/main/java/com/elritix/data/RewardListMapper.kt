/*
 * Maps each reward model to a RewardItem and keeps the list order.
 */
package com.elritix.data

import com.elritix.data.network.model.RewardItemModel
import app.bookstore.model.RewardItem

object RewardListMapper : (List<RewardItemModel>) -> List<RewardItem> {
    override fun invoke(it: List<RewardItemModel>): List<RewardItem> {
        // Price is the only field converted, through toInt. The other fields are copied as they
        // are.
        return it.map { model ->
            RewardItem(
                id = model.id,
                amount = model.amount,
                price = model.price.toInt(),
                name = model.name,
                icon = model.icon
            )
        }
    }
}
