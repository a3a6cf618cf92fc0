/*
 * Button handler for the check-in success dialog. Action 0 only calls onDismiss, and action 1
 * confirms and then dismisses. Any other action confirms only if btnTips is non-null and adReady
 * is not false, and it always dismisses.
 */
package com.evbetor.app.ui.rewards.mission

import android.view.View

class CheckInDialogClickListener(
    val dialog: CheckInSuccessDialog,
        private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.onDismiss?.invoke()
            }
            1 -> {
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            else -> {
                if (dialog.btnTips != null && false != dialog.adReady) {
                    dialog.onConfirm?.invoke()
                    dialog.dismiss()
                } else {
                    dialog.dismiss()
                }
            }
        }
    }
}
