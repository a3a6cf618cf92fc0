package com.evbetor.app.view.manager

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import resource.ComponentResource
import resource.ErrorState
import kotlin.jvm.functions.Function1

/**
 * Turns a failure into an ErrorState on detailSubject, with no data, for the dialog to show.
 */
class AddToLibraryErrorHandler(private val viewModel: DialogType6ViewModel) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        val code = a_2.c(it, it)
        val desc = a_2.p("desc", it)
        viewModel.detailSubject.onNext(ComponentResource(ErrorState(code, desc), null))
    }
}
