/*
 * Stores the read-log books as entities through insertBooks; unlike the library and shelf
 * persisters, no BookListUpdate transaction follows.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel
import mapper.toBookEntity

internal class ReadLogPersister(
    private val repository: RecommendDataRepository,
) : (List<BookModel>) -> Unit {
    override fun invoke(books: List<BookModel>) {
        repository.coreStore.database.insertBooks(
            ArrayList(books.map { book -> book.toBookEntity() }),
            true
        )
    }
}
