/*
 * Turns library models into library items, one per model in input order. Each item pairs the
 * nested book's recommend item with a BookInfo built from the model's flat fields; the body
 * matches BookLibraryMapper, and nothing is filtered.
 */
package com.elritix.data

import com.elritix.data.network.model.BookLibraryModel
import mapper.toRecommendItem
import app.bookstore.model.BookInfo
import app.bookstore.model.LibraryBookItem

/**
 * Mapper for transforming List<BookLibraryModel> to List<LibraryBookItem> with update time.
 */
private object BookLibraryWithUpdateTimeMapper : (List<BookLibraryModel>) -> List<LibraryBookItem> {
    override fun invoke(entity: List<BookLibraryModel>): List<LibraryBookItem> {
        return run {
            // Convert each BookLibraryModel to LibraryBookItem using toRecommendItem
            // and create BookInfo
            entity.map { libraryModel ->
                val recommendItem = libraryModel.book.toRecommendItem()
                // updateTime is not read here; the only update-related value is the updated flag,
                // true just when the raw value equals 1. The id comes from the nested book and
                // isFree sets allowDiscount.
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
