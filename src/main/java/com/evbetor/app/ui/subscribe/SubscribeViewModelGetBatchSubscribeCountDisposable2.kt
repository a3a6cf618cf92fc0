/*
 * Turns a failure into a code and description pair through ErrorResolver and emits it on
 * errorSubject.
 */
package com.evbetor.app.ui.subscribe

import errors.ErrorResolver

class SubscribeViewModelGetBatchSubscribeCountDisposable2(private val viewModel: SubscribeViewModel) : (Throwable)->Unit  {
    override fun invoke(it: Throwable) {
        viewModel.errorSubject.onNext(Pair(ErrorResolver.toResolvedError(it).code, ErrorResolver.toResolvedError(it).desc))
        }
}
