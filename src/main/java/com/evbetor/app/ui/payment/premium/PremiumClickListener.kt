/*
 * Finishes the activity with its transition for id 0; any other id shows loading and reloads the
 * balance and first premium page.
 */
package com.evbetor.app.ui.payment.premium

import android.view.View
import androidx.core.app.ActivityCompat

class PremiumClickListener(val fragment: PremiumListFragment, val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> ActivityCompat.finishAfterTransition(fragment.requireActivity())
            else -> {
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.requestUserInfo()
            }
        }
    }
}
