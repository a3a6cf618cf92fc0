/*
 * Lets a book list through only when it is not empty.
 */
package com.evbetor.app.view.manager

import app.bookstore.model.Book2
import kotlin.jvm.functions.Function1

object SaveBooksFilter : Function1<List<Book2>, Boolean> {

    override fun invoke(it: List<Book2>) = it.isNotEmpty()
}
