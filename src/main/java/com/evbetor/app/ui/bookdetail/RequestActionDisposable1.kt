/*
 * Callback that pushes each received DiscountInfo into the view model's loadSubject.
 */
package com.evbetor.app.ui.bookdetail

import app.bookstore.model.DiscountInfo

class RequestActionDisposable1(private val viewModel: DiscountInfoViewModel) : Function1<DiscountInfo, Unit> {
    override fun invoke(p1: DiscountInfo) {
        viewModel.loadSubject.onNext(p1)

    }
}
