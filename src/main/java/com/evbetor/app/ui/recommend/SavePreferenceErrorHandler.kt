/*
 * Turns a failed save into an ErrorState result on saveOb, which the dialog answers by notifying
 * the store and closing.
 */
package com.evbetor.app.ui.recommend

import com.evbetor.app.util.errorCode
import com.evbetor.app.util.errorDesc
import io.reactivex.functions.Consumer
import state.ErrorState
import state.LoadResult

class SavePreferenceErrorHandler(private val viewModel: BookLabelSetDialogViewModel) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        val code = errorCode(error)
        val desc = errorDesc(error)
        viewModel.saveOb.onNext(LoadResult(ErrorState(code, desc), null))
    }
}
