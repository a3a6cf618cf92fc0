/*
 * Publishes each combined SubscribeDetail on the view model's retrySubject for its observers.
 */
package com.evbetor.app.ui.subscribe

import uistate.SubscribeDetail

class SubscribeViewModelObserverCountDisposable12(private val viewModel: SubscribeViewModel) : (SubscribeDetail)->Unit  {
    override fun invoke(detail: SubscribeDetail) {
        viewModel.retrySubject.onNext(detail)
            }
}
