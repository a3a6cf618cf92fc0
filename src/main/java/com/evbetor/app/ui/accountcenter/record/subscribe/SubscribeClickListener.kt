/*
 * Handles retry and back clicks for the subscribe screens, with the fragment class and action
 * selected by the type given at construction. Types 0 and 1 both expect BatchSubscribeLogFragment,
 * and any other type expects ChapterSubscribeFragment; a wrong pairing fails the cast.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import android.view.View
import androidx.fragment.app.Fragment

class SubscribeClickListener(private val fragment: Fragment, private val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> with(fragment as BatchSubscribeLogFragment) {
                stateHelper.showLoading()
                // Emitting 0 restarts loading from the first row.
                viewModel.loadingSubject.onNext(0)
            }
            1 -> with(fragment as BatchSubscribeLogFragment) {
                activity?.onBackPressed()
            }
            else -> with(fragment as ChapterSubscribeFragment) {
                stateHelper.showLoading()
                // If the "bookId" argument is absent, the loading view is shown but no request is
                // made; a non-numeric value makes toInt throw.
                arguments?.getString("bookId")?.let {
                    this.bookId = it.toInt()
                    viewModel.requestChapterSubscribeData(adapter.items().size, this.bookId)
                }
            }
        }
    }
}
