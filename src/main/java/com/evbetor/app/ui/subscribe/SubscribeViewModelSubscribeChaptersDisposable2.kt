/*
 * Reports a failed chapter subscription as a nullable code and description pair, resolved through
 * ErrorResolver and emitted on errorSubject.
 */
package com.evbetor.app.ui.subscribe

import errors.ErrorResolver

class SubscribeViewModelSubscribeChaptersDisposable2(private val viewModel: SubscribeViewModel) : (Throwable)->Unit  {
    override fun invoke(it: Throwable) {
        viewModel.errorSubject.onNext(
            Pair<Int?, String?>(
                ErrorResolver.toResolvedError(it).code,
                ErrorResolver.toResolvedError(it).desc
            )
        )
    }
}
