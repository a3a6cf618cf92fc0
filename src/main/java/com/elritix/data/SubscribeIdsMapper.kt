/*
 * Wraps the given id array as it is in a BookSubscribeIds, with the Boolean field false.
 */
package com.elritix.data

import app.bookstore.model.BookSubscribeIds

internal object SubscribeIdsMapper : (IntArray) -> BookSubscribeIds {
    override fun invoke(it: IntArray): BookSubscribeIds {
        return BookSubscribeIds(it, false)
    }
}
