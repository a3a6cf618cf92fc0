/*
 * Reports a failed detail load by resolving the throwable once for its code and once for its
 * description. It then emits the pair on errorSubject.
 */
package com.evbetor.app.ui.subscribe

import errors.ErrorResolver

class SubscribeViewModelObserverCountDisposable13(private val viewModel: SubscribeViewModel) : (Throwable)->Unit  {
    override fun invoke(it: Throwable) {
        viewModel
            .errorSubject
            .onNext(
                Pair(
                    ErrorResolver.toResolvedError(it).code,
                    ErrorResolver.toResolvedError(it).desc
                )
            )
    }
}
