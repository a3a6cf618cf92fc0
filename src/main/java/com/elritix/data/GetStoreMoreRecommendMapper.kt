/*
 * Builds a new mutable list of Book2 by calling toEntity on each BookModel in order; an empty
 * input gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel
import app.bookstore.model.Book2
import mapper.toEntity

private object GetStoreMoreRecommendMapper :
    Function1<List<BookModel>, List<Book2>> {

    override fun invoke(list: List<BookModel>): List<Book2> {
        val books = mutableListOf<Book2>()
        list.forEach {
            books.add(it.toEntity())
        }
        return books
    }
}
