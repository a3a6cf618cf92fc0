/*
 * Handles the dialog's save button. With nothing changed, it dismisses the dialog; otherwise it
 * caches the section, saves the selected labels for it and posts the result to saveOb.
 */
package com.evbetor.app.ui.recommend

import android.view.View
import com.evbetor.app.util.errorCode
import com.evbetor.app.util.errorDesc
import app.state.ErrorState
import app.state.ComponentResource
import app.state.SuccessState

class PreferenceSaveClickListener(private val dialog: BookLabelSetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = dialog._viewModel
        val currentViewId = dialog.lastSection

        val hasChanges = viewModel.hasSelectionChanged()
        // Dismiss only when no section was picked (-1) or the section equals getUserId, and the
        // labels are unchanged; picking another section alone forces a save.
        if ((currentViewId == -1 || currentViewId == viewModel.userRepo.getUserId()) && !hasChanges) {
            dialog.dismiss()
        } else {
            // -1 means no section was picked, so the value from getUserId is used as the section.
            val viewId = if (currentViewId != -1) currentViewId else viewModel.userRepo.getUserId()
            // Remember the chosen section
            viewModel.userRepo.coreStore.cache.putInt("section", viewId)
            val preferenceList = viewModel.buildPreferenceList()
            // The labels are saved for the chosen section, as savePreference saves them.
            val saveRequest = viewModel.userRepo.saveUserPrefers(2, viewId, preferenceList)
            // Attach the success and error callbacks, then subscribe
            val withSuccess = saveRequest.doOnSuccess(IndexedConsumer(4) {
                    viewModel.saveOb.onNext(ComponentResource(SuccessState, true))
                })
            val disposable = withSuccess.doOnError(IndexedConsumer(5) { error ->
                    val throwable = error as Throwable
                    viewModel.saveOb.onNext(
                        ComponentResource(ErrorState(errorCode(throwable), errorDesc(throwable)), null)
                    )
                }).subscribe()
            // Kept by the view model so the save subscription lives until the view model is
            // cleared.
            viewModel.keep(disposable)
        }
    }
}
