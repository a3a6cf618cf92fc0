/*
 * Routes a click on PaymentFragment by mode: 0 reloads the payment channels, 1 sets isRestoring
 * and restores bills, and any other mode goes back through the activity.
 */
package com.evbetor.app.ui.payment

import android.view.View

class PaymentClickListener(private val f: PaymentFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Drop the running channel request and load the channels again
                f.viewModel.requestPaymentChannels(true)
            }
            1 -> {
                f.isRestoring = true
                f.viewModel.restoreBills()
            }
            else -> {
                f.activity?.onBackPressed()
            }
        }
    }
}
