/*
 * Routes a MenuDialog click to onSecondaryAction according to the constructor's mode. Modes 0, 1
 * and 2 send BACK, REFRESH and FORWARD, each then dismissing. Mode 3 sends REPORT and leaves the
 * dialog open. Other modes only dismiss. A null callback skips the call but not the dismissal.
 */
package com.evbetor.app.ui.common

import android.view.View

class MenuDialogClickListener(private val dialog: MenuDialog, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                dialog.onSecondaryAction?.invoke(com.evbetor.app.ui.common.Action.BACK)
                dialog.dismiss()
            }
            1 -> {
                dialog.onSecondaryAction?.invoke(com.evbetor.app.ui.common.Action.REFRESH)
                dialog.dismiss()
            }
            2 -> {
                dialog.onSecondaryAction?.invoke(com.evbetor.app.ui.common.Action.FORWARD)
                dialog.dismiss()
            }
            3 -> dialog.onSecondaryAction?.invoke(com.evbetor.app.ui.common.Action.REPORT)
            else -> dialog.dismiss()
        }
    }
}
