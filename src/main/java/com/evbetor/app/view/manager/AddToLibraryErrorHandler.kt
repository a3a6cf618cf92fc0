/*
 * Turns a failed add-to-library call into an ErrorState, built from the throwable's code and its
 * "desc" message, and pushes it onto the view model's detailSubject.
 */
package com.evbetor.app.view.manager

import com.evbetor.app.util.SharedHelpers
import resource.ComponentResource
import resource.ErrorState
import kotlin.jvm.functions.Function1

class AddToLibraryErrorHandler(private val viewModel: DialogType6ViewModel) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        val code = SharedHelpers.errorCode(it, it)
        val desc = SharedHelpers.errorMessage("desc", it)
        viewModel.detailSubject.onNext(ComponentResource(ErrorState(code, desc), null))
    }
}
