/*
 * Passes each list of Book2 it receives to the holder's resultSubject.
 */
package com.evbetor.app.ui.setting

import app.bookstore.model.Book2

internal class AutoSubscribeListForwarder(
    private val holder: RepositoryHolder
) : (List<Book2>) -> Unit {
    override fun invoke(books: List<Book2>) {
        holder.resultSubject.onNext(books)
    }
}
