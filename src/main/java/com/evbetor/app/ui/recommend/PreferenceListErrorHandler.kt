/*
 * Turns a failed preference-list request into an ErrorState result on the view model's loadOb,
 * carrying the code and description taken from the throwable.
 */
package com.evbetor.app.ui.recommend

import com.evbetor.app.util.errorCode
import com.evbetor.app.util.errorDesc
import io.reactivex.functions.Consumer
import state.ErrorState
import state.LoadResult

class PreferenceListErrorHandler(private val viewModel: BookLabelSetDialogViewModel) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        val code = errorCode(error)
        val desc = errorDesc(error)
        viewModel.loadOb.onNext(LoadResult(ErrorState(code, desc), null))
    }
}
