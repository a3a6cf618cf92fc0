/*
 * Handles a loaded label list: it resets the view model's original and current selections,
 * publishes the list on loadOb as a success, then copies every label flagged selected into both,
 * so the two selections start out equal.
 */
package com.evbetor.app.ui.recommend

import io.reactivex.functions.Consumer
import app.bookstore.model.LabelList
import state.LoadResult
import state.SuccessState

class PreferenceListLoadedHandler(private val viewModel: BookLabelSetDialogViewModel) :
    Consumer<LabelList> {

    override fun accept(list: LabelList) {
        viewModel.originalSelection.clear()
        viewModel.selectedLabels.clear()
        viewModel.loadOb.onNext(LoadResult(SuccessState, list))
        for (group in list.items) {
            group.list.forEach { label ->
                if (label.selected) {
                    viewModel.originalSelection.add(label)
                    viewModel.selectedLabels.add(label)
                }
            }

        }

    }
}
