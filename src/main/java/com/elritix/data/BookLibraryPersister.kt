/*
 * Saves library books: they are first inserted as entities through insertBooks, then a
 * BookListUpdate built from their ids, the database, the user id and the constant 0 is run.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import com.elritix.data.database.BookListUpdate
import com.elritix.data.network.model.BookModel
import mapper.toBookEntity

internal class BookLibraryPersister(
    private val repository: RecommendDataRepository,
) : (List<BookModel>) -> Unit {
    override fun invoke(books: List<BookModel>) {
        repository.coreStore.database.insertBooks(
            ArrayList(books.map { book -> book.toBookEntity() }),
            true
        )
        val database = repository.coreStore.database
        val update = BookListUpdate(
            books.map { it.id },
            database,
            repository.coreStore.userId,
            0
        )
        // Handing the update to runInTransaction on the database instance makes its work run in
        // one transaction, after the insert has finished.
        database.databaseHolder.instance.runInTransaction(update)
    }
}
