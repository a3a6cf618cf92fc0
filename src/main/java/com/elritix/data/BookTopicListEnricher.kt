/*
 * Fills each topic book's shelfName from the current user's shelf record, with one database lookup
 * per item, changing the page in place and returning that same instance.
 */
package com.elritix.data

import app.bookstore.model.BookTopicList

internal class BookTopicListEnricher(
    private val repository: RecommendDataRepository,
) : (BookTopicList) -> BookTopicList {
    override fun invoke(list: BookTopicList): BookTopicList = list.also { page ->
        page.items.forEach { item ->
            item.shelfName =
                repository.coreStore.database
                    .getShelfInfo(repository.coreStore.userId, item.bookId).name
        }
    }
}
