/*
 * Finishes the fragment's activity only when d is true and the clicked which value is 1; any other
 * click does nothing.
 */
package com.evbetor.app.ui.payment

import android.content.DialogInterface

class PaymentExitDialogListener(private val d: Boolean, private val f: PaymentFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (d) {
            if (which == 1) {
                f.activity?.finish()
            }
        }
    }
}
