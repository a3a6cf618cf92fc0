/*
 * Shows a full-screen loading dialog whose content sits at the bottom of the window on a
 * transparent background.
 */
package com.evbetor.app.ui.payment.dialog

import and.legendnovel.app.R
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity

class PaymentLoadingDialog(context: Context) : Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {

    init {
        // The back key may close it; a touch outside the content does not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payment_loading_bottom)
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawableResource(R.color.transparent)
    }
}
