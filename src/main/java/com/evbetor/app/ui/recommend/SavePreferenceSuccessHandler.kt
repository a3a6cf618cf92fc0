package com.evbetor.app.ui.recommend

import com.evbetor.app.injection.AppInjector
import io.reactivex.functions.Consumer
import state.LoadResult
import state.SuccessState
import kotlin.Pair

class SavePreferenceSuccessHandler(private val viewModel: BookLabelSetDialogViewModel,
                                   private val refresh: Boolean) : Consumer<Int> {

    override fun accept(t: Int) {
        // The Pair carries the refresh flag the dialog passed in.
        viewModel.saveOb.onNext(LoadResult(SuccessState, Pair(true, refresh)))
        // Readers without core data also keep the current selection as a local preference.
        if (!AppInjector.hasCoreData()) {
            viewModel.userRepo.cacheUserPrefers(viewModel.buildPreferenceList())
        }
    }

}
