/*
 * Maps gift pack network items one to one into GiftPackItem values, keeping list order and copying
 * id, name, icon, price and count.
 */
package com.elritix.data

import com.elritix.data.network.model.GiftPackItemModel
import app.bookstore.model.GiftPackItem

internal object GiftPackListMapper : (List<GiftPackItemModel>) -> List<GiftPackItem> {
    override fun invoke(models: List<GiftPackItemModel>): List<GiftPackItem> {
        return models.map { item ->
            GiftPackItem(item.id, item.name, item.icon, item.price, item.count)
        }
    }

}
