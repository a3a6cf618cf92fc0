/*
 * Receives a nullable BookDetail list; every call throws NullPointerException, whatever the list
 * holds.
 */
package com.evbetor.app.ui.recommend

import app.bookstore.model.BookDetail

class ReadLogListHandler(
    private val owner: RecommendBitmapPool
) : Function1<List<BookDetail>?, Unit> {
    override fun invoke(list: List<BookDetail>?) {
        throw NullPointerException()
    }

}
