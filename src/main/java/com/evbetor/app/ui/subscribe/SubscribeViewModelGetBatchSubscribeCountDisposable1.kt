/*
 * Forwards the count from a BatchSubscribeCount result into the view model's refreshSubject.
 */
package com.evbetor.app.ui.subscribe

import models.BatchSubscribeCount

class SubscribeViewModelGetBatchSubscribeCountDisposable1(private val viewModel: SubscribeViewModel) : (BatchSubscribeCount)->Unit  {
    override fun invoke(info: BatchSubscribeCount) {
        viewModel.refreshSubject.onNext(info.count)
    }
}
