/*
 * Builds a BookSubscribeIds with no ids, carrying the given Boolean as its second field.
 */
package com.elritix.data

import app.bookstore.model.BookSubscribeIds

internal object EmptySubscribeIdsMapper : (Boolean) -> BookSubscribeIds {
    override fun invoke(it: Boolean): BookSubscribeIds {
        return BookSubscribeIds(intArrayOf(), it)
    }
}
