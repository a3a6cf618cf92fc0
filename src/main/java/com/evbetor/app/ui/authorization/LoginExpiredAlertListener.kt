/*
 * Handles both alert buttons: BUTTON_CONFIRM starts LoginActivity for a result with request code
 * 100, and any other index calls the activity's onBackPressed.
 */
package com.evbetor.app.ui.authorization

import android.content.DialogInterface
import android.content.Intent

internal class LoginExpiredAlertListener(
    private val activity: LoginExpiredAlertActivity,
    private val buttonIndex: Int
) : DialogInterface.OnClickListener {
    /**
     * which is ignored, and the constructor's index picks the action.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = when (buttonIndex) {
        BUTTON_CONFIRM -> {
            activity.startActivityForResult(
                Intent(activity, LoginActivity::class.java),
                100
            )
        }
        else -> activity.onBackPressed()
    }

    companion object {
        const val BUTTON_CONFIRM = 0
        const val BUTTON_CANCEL = 1
    }
}
