package com.elritix.data

import convert.toBookInfo
import app.bookstore.model.BookInfo
import db.BookExtensionModel

/**
 * Wraps the toBookInfo extension so it can be passed as a mapper.
 */
object FavoriteBookShelfMapper : (BookExtensionModel) -> BookInfo {
    override fun invoke(it: BookExtensionModel): BookInfo {
        return it.toBookInfo()
    }
}
