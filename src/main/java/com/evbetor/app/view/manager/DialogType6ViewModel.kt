package com.evbetor.app.view.manager

import androidx.privacysandbox.ads.adservices.java.internal.SubjectFactory
import com.bumptech.glide.load.engine.bitmap_recycle.a_2 as DisposableViewModel
import com.evbetor.app.injection.AppInjector
import com.elritix.data.BookDataRepository
import app.bookstore.model.ActionDetail

class DialogType6ViewModel(
    val bookRepository: BookDataRepository,
    val detail: ActionDetail
) : DisposableViewModel(5) {
    /**
     * Each view model makes its own store, which BookListItemListener uses to add books.
     */
    val appComponent = AppInjector.createShelfStore()
    val detailSubject = SubjectFactory.createStateSubject("create(...)")
    /**
     * Receives add-book results from BookListItemListener.
     */
    val resultSubject = SubjectFactory.createEventSubject("create(...)")
}
