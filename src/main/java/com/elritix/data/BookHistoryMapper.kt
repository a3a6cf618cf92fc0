/*
 * Builds reading-history items from library models. Each model's nested book becomes the recommend
 * item and its flat fields become the BookInfo, then entries whose lastChapterId is 0 are dropped.
 */
package com.elritix.data

import com.elritix.data.network.model.BookLibraryModel
import mapper.toRecommendItem
import app.bookstore.model.BookInfo
import app.bookstore.model.LibraryBookItem

/**
 * Mapper for transforming List<BookLibraryModel> to List<LibraryBookItem> for history operations.
 * Filters out books with lastChapterId == 0.
 */
private object BookHistoryMapper : (List<BookLibraryModel>) -> List<LibraryBookItem> {
    override fun invoke(entity: List<BookLibraryModel>): List<LibraryBookItem> {
        // The filter runs after mapping and tests info.lastChapterId, which is copied straight
        // from the model; models with lastChapterIds 5, 0 and 12 yield two items, in that order.
        return run {
            // Convert each BookLibraryModel to LibraryBookItem using toRecommendItem
            // and create BookInfo
            entity.map { libraryModel ->
                val recommendItem = libraryModel.book.toRecommendItem()
                // The id comes from the nested book, not the outer model; updated is true only
                // when the raw value is exactly 1, so 0 and 2 both give false, and isFree feeds
                // allowDiscount.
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
        }.filter { it.info.lastChapterId != 0 }
    }
}
