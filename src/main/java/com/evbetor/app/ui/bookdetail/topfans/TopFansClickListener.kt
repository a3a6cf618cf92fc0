/*
 * Serves as one click handler for two uses, chosen by mode: 0 finishes the host activity with its
 * exit transition, and any other value shows loading and refetches user data.
 */
package com.evbetor.app.ui.bookdetail.topfans

import android.view.View
import androidx.core.app.ActivityCompat

class TopFansClickListener(
    private val fragment: TopFansFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> ActivityCompat.finishAfterTransition(fragment.requireActivity())
            else -> {
                fragment.stateHelper.showLoading()
                fragment.viewModel.getUserData()
            }
        }
    }
}
