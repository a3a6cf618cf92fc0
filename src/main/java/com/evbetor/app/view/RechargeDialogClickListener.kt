package com.evbetor.app.view

import android.view.View

/**
 * The buttons of the recharge result dialog: 0 cancel, 1 check, 2 close. Each tells the dialog's
 * clickListener which one was tapped, then closes the dialog.
 */
class RechargeDialogClickListener(
    private val dialog: RechargeSuccessDialog,
    private val which: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.clickListener?.onClick(dialog, which)
        dialog.dismiss()
    }
}
