/*
 * Maps a book extension model to BookInfo by handing the whole conversion to the toBookInfo
 * extension.
 */
package com.elritix.data

import mapper.toBookInfo
import app.bookstore.model.BookInfo
import com.elritix.data.network.model.BookExtensionModel

object FavoriteBookShelfMapper : (BookExtensionModel) -> BookInfo {
    override fun invoke(it: BookExtensionModel): BookInfo {
        return it.toBookInfo()
    }
}
