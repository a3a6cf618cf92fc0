/*
 * Turns a book subscription model into BookSubscribeIds, with all the work done by the
 * toBookSubscribeIds extension.
 */
package com.elritix.data

import com.elritix.data.network.model.BookSubscriptionModel
import app.bookstore.model.BookSubscribeIds
import mapper.toBookSubscribeIds

object SubscriptionChapterIdsMapper : (BookSubscriptionModel) -> BookSubscribeIds {
    override fun invoke(it: BookSubscriptionModel): BookSubscribeIds {
        return it.toBookSubscribeIds()
    }
}
