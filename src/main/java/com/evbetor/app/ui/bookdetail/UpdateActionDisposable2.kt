package com.evbetor.app.ui.bookdetail

import reactive.CompletableSource

class UpdateActionDisposable2(private val viewModel: DiscountInfoViewModel) : Function1<Int, CompletableSource> {

    /**
     * The argument is unused. Each call wraps a new refreshUserDiscountInfo.
     */
    override fun invoke(p1: Int): CompletableSource =
        io.reactivex.internal.operators.completable.c_2(viewModel.repository.refreshUserDiscountInfo(), 3)
}
