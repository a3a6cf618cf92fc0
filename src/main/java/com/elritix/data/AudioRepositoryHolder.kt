package com.elritix.data

import io.reactivex.Single
import models.BookShelfState

/** The audio player's side of the user's library: puts the book on the cloud shelf or takes it off. */
class AudioRepositoryHolder(val coreStore: CoreStore) {
    private val shelf = BookShelfDataRepository(coreStore)

    fun addToLibrary(bookId: String): Single<BookShelfState> =
        shelf.addBookToCloud(bookId).map { BookShelfState(true) }

    fun deleteFromLibrary(bookId: String): Single<BookShelfState> =
        shelf.removeBookFromCloud(bookId).map { BookShelfState(false) }
}
