/*
 * Shows a login-expired alert that outside touches cannot dismiss. Confirm opens the login screen
 * for a result, and cancel opens the home screen. A RESULT_OK login result only finishes this
 * activity. Any other result, and the back key, go through onBackPressed, which opens the home
 * screen in a cleared task.
 */
package com.evbetor.app.ui.authorization

import and.legendnovel.app.R
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.evbetor.app.BaseConfigActivity
import and.legendnovel.app.R.string as StringResources

class LoginExpiredAlertActivity : BaseConfigActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any result is treated as the login screen's answer.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // The superclass call finishes this activity before the home screen is started.
        super.onBackPressed()
        // open the home screen through the navigation deep link
        val uri = Uri.Builder()
            .scheme(getString(StringResources.navigation_uri_scheme))
            .authority(getString(StringResources.navigation_uri_host))
            .path("home").build()
        // CLEAR_TASK together with NEW_TASK drops the current task so the home screen becomes its
        // root, and setPackage keeps the intent inside this app.
        val intent = Intent("elritix.intent.action.NAVIGATION", uri)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .setPackage(packageName)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AlertDialog.Builder(this).apply {
            setTitle(R.string.dialog_title_login_expired)
            setMessage(R.string.dialog_text_login_expired)
            setPositiveButton(R.string.confirm, LoginExpiredAlertListener(this@LoginExpiredAlertActivity, LoginExpiredAlertListener.BUTTON_CONFIRM))
            setNegativeButton(R.string.cancel, LoginExpiredAlertListener(this@LoginExpiredAlertActivity, LoginExpiredAlertListener.BUTTON_CANCEL))
        }.create().apply {
            setCanceledOnTouchOutside(false)
        }.show()
    }

    companion object {
        const val EMPTY_FLAG = 0
    }
}
