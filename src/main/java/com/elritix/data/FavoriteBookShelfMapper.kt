package com.elritix.data

import convert.toBookInfo
import domain.BookInfo
import db.BookExtensionModel

/**
 * Wraps the toBookInfo extension so it can be passed as a mapper.
 */
object FavoriteBookShelfMapper : (BookExtensionModel) -> BookInfo {
    override fun invoke(it: BookExtensionModel): BookInfo {
        return it.toBookInfo()
    }
}
