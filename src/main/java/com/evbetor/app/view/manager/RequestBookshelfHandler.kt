/*
 * Reduces shelf items to their book ids and emits them on resultSubject, where the dialog uses
 * them to mark added books.
 */
package com.evbetor.app.view.manager

import app.bookstore.model.ShelfBookItem
import kotlin.jvm.functions.Function1

class RequestBookshelfHandler(private val viewModel: DialogType6ViewModel) : Function1<List<ShelfBookItem>, Unit> {

    override fun invoke(it: List<ShelfBookItem>) {
        viewModel.resultSubject.onNext(it.map { item -> item.book.id })
    }
}
