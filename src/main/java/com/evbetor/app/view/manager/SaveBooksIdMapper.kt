/*
 * Maps books to their ids, keeping their order and any duplicates.
 */
package com.evbetor.app.view.manager

import app.bookstore.model.Book2
import kotlin.jvm.functions.Function1

object SaveBooksIdMapper : Function1<List<Book2>, List<Int>> {

    override fun invoke(it: List<Book2>) = it.map { book -> book.id }
}
