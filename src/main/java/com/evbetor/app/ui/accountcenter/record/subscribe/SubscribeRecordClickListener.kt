/*
 * Handles clicks for a SubscribeRecordFragment: action 0 shows loading, clears the view model's
 * pending work and requests cost-book data again from 0; any other action finishes the activity
 * after its transition.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import android.view.View
import androidx.core.app.ActivityCompat

class SubscribeRecordClickListener(
    val fragment: SubscribeRecordFragment,
    val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.stateHelper.showLoading()
                fragment.viewModel.clearDisposables()
                fragment.viewModel.requestCostBook(0)
            }
            else->ActivityCompat.finishAfterTransition(fragment.requireActivity())
        }
    }
}
