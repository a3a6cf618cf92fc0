/*
 * Saves shelf books: they are inserted as entities through insertBooks, then a BookListUpdate
 * built from entities, the database, the user id and the constant 1 runs in one transaction.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import com.elritix.data.database.BookListUpdate
import com.elritix.data.network.model.BookModel
import mapper.toBookEntity

internal class BookshelfPersister(
    private val repository: RecommendDataRepository,
) : (List<BookModel>) -> Unit {
    override fun invoke(books: List<BookModel>) {
        repository.coreStore.database.insertBooks(
            ArrayList(books.map { book -> book.toBookEntity() }),
            true
        )
        val database = repository.coreStore.database
        // Each book is converted to an entity a second time here; the list handed to insertBooks
        // is not reused.
        val update = BookListUpdate(
            books.map { book -> book.toBookEntity() },
            database,
            repository.coreStore.userId,
            1
        )
        database.databaseHolder.instance.runInTransaction(update)
    }
}
