/*
 * RxJava completion action that sends a success LoadResult. Kind 0 sends it to the unbind subject
 * and any other kind to the bind subject. Then it reloads the bound accounts.
 */
package com.evbetor.app.ui.account.bind

import io.reactivex.functions.Action
import state.LoadResult
import state.SuccessState

class ViewModelActionRunnable(
    private val viewModel: BindViewModel,
    private val kind: Int
) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                viewModel.unbindStateSubject.onNext(LoadResult(SuccessState, ""))
                viewModel.refreshBindAccounts()
            }
            else -> {
                viewModel.bindStateSubject.onNext(LoadResult(SuccessState, ""))
                viewModel.refreshBindAccounts()
            }
        }
    }
}
