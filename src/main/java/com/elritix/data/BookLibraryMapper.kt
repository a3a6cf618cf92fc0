/*
 * Turns library models into library items, pairing each model's nested book (via toRecommendItem)
 * with a BookInfo built from its flat fields. One item is produced per model in input order, and
 * an empty list gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.BookLibraryModel
import mapper.toRecommendItem
import app.bookstore.model.BookInfo
import app.bookstore.model.LibraryBookItem

/**
 * Mapper for transforming List<BookLibraryModel> to List<LibraryBookItem> for library operations.
 */
private object BookLibraryMapper : (List<BookLibraryModel>) -> List<LibraryBookItem> {
    override fun invoke(entity: List<BookLibraryModel>): List<LibraryBookItem> {
        // No filter is applied here, so books with lastChapterId 0 are kept, unlike the history
        // mapping.
        return run {
            // Convert each BookLibraryModel to LibraryBookItem using toRecommendItem
            // and create BookInfo
            entity.map { libraryModel ->
                val recommendItem = libraryModel.book.toRecommendItem()
                // The id is taken from the nested book, updated becomes true only for a raw value
                // of 1, and isFree is carried into allowDiscount.
                val bookInfo = BookInfo(
                    id = libraryModel.book.id,
                    lastChapterId = libraryModel.lastChapterId,
                    category = libraryModel.categoryId,
                    status = libraryModel.statusId,
                    title = libraryModel.title,
                    wordCount = libraryModel.wordCount,
                    isFinished = libraryModel.isFinished,
                    allowDiscount = libraryModel.isFree,
                    userId = libraryModel.userId,
                    updated = libraryModel.updated == 1,
                    author = libraryModel.author,
                    cover = libraryModel.cover
                )
                LibraryBookItem(book = recommendItem, info = bookInfo)
            }
        }
    }
}
