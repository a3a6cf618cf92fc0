package com.evbetor.app.ui.recommend

import com.evbetor.app.injection.isSubscriber
import io.reactivex.functions.Consumer
import app.bookstore.model.AwardInfo
import state.LoadResult
import state.SuccessState
import kotlin.Pair

class SavePreferenceSuccessHandler(private val viewModel: BookLabelSetDialogViewModel,
                                   private val refresh: Boolean) : Consumer<AwardInfo> {

    override fun accept(t: AwardInfo) {
        // The Pair carries the refresh flag the dialog passed in.
        viewModel.saveOb.onNext(LoadResult(SuccessState, Pair(true, refresh)))
        // Non-subscribers also keep the current selection as a local preference.
        if (!isSubscriber()) {
            viewModel.userRepo.saveLocalPreference(viewModel.buildPreferenceList())
        }
    }

}
