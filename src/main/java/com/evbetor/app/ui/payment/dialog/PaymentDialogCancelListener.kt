/*
 * Finishes the fragment's activity when a dialog click arrives with which equal to 1; any other
 * value does nothing.
 */
package com.evbetor.app.ui.payment.dialog

import android.content.DialogInterface

class PaymentDialogCancelListener(val target: PaymentDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == 1) {
            target.activity?.finish()
        }
    }
}
