/*
 * Maps a list of book extension models to BookInfo values for a single book. A non-empty list is
 * converted element by element in order, and the repository is only consulted when the list is
 * empty.
 */
package com.elritix.data

import com.elritix.data.network.model.BookExtensionModel
import mapper.toBookInfo
import app.bookstore.model.BookInfo

/**
 * Mapper for transforming List<BookExtensionModel> to List<BookInfo>.
 * An empty list yields a single default entry for [bookId].
 */
private class BookExtension2Mapper(
    private val bookId: Int,
    private val repository: BookDataRepository
) : (List<BookExtensionModel>) -> List<BookInfo> {
    override fun invoke(models: List<BookExtensionModel>) = if (models.isEmpty()) {
        // The placeholder keeps the constructor's bookId, zeroes every numeric field, sets both
        // flags false and leaves the strings empty; userId is read from the store on each empty
        // call.
        listOf(
            BookInfo(
                id = bookId,
                lastChapterId = 0,
                category = 0,
                status = 0,
                title = "",
                wordCount = 0,
                isFinished = false,
                allowDiscount = false,
                userId = repository.store.userId(),
                author = "",
                cover = ""
            )
        )
    } else {
        models.map { it.toBookInfo() }
    }
}
