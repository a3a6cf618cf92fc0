/*
 * Maps each Int to a discount-info refresh from the view model's repository, with refresh errors
 * turned into plain completion.
 */
package com.evbetor.app.ui.bookdetail

import io.reactivex.CompletableSource

class UpdateActionDisposable2(private val viewModel: DiscountInfoViewModel) : Function1<Int, CompletableSource> {

    override fun invoke(p1: Int): CompletableSource =
        viewModel.repository.refreshUserDiscountInfo().onErrorComplete()
}
