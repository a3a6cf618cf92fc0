/*
 * Starts a preference-list fetch that first publishes a loading state on loadOb, then maps the
 * response to a LabelList and lets the loaded and error handlers publish the outcome; the returned
 * Disposable cancels the request.
 */
package com.evbetor.app.ui.recommend

import io.reactivex.disposables.Disposable
import state.LoadResult
import state.LoadingState

class PreferenceListRequest(private val viewModel: BookLabelSetDialogViewModel, private val section: Int, private val selectType: Int) : () -> Disposable {
    override fun invoke(): Disposable {
        viewModel.loadOb.onNext(LoadResult(LoadingState, null))
        return viewModel.userRepo
                .getReferenceList(section, selectType)
                .map { it.toLabelList() }
                .doOnSuccess(PreferenceListLoadedHandler(viewModel))
                .doOnError(PreferenceListErrorHandler(viewModel))
                .subscribe()
    }
}
