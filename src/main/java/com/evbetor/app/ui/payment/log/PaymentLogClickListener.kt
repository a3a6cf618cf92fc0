package com.evbetor.app.ui.payment.log

import android.view.View
import androidx.core.app.ActivityCompat

/**
 * Mode 0 closes the page; any other mode reloads the list from the first item.
 */
class PaymentLogClickListener(val fragment: PaymentLogFragment, val mode: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (mode) {
      // close the page
      0 -> ActivityCompat.finishAfterTransition(fragment.requireActivity())
      // show the loading state and load the list again from the first item
      else -> {
        fragment.mStateHelper.showLoading()
        // Offset 0 starts the list over from the beginning.
        fragment.mViewModel.requestPaymentList(0)
      }
    }
  }
}
