/*
 * Runs the NormalDialog's positive action for mode 0, or its negative action for any other mode,
 * then dismisses the dialog in both cases.
 */
package com.evbetor.app.ui.common

import android.view.View

class NormalDialogClickListener(private val dialog: NormalDialog, private val mode: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                dialog.positiveAction.invoke()
                dialog.dismiss()
            }
            else -> {
                (dialog.negativeAction as () -> Unit).invoke()
                dialog.dismiss()
            }
        }
    }
}
