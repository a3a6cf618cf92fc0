/*
 * Handles two settings rows. Index 0 opens the system notification settings through AppUtils, and
 * any other index starts FontScaleSettingActivity.
 */
package com.evbetor.app.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import com.evbetor.app.util.AppUtils

class SettingClickListener(
    private val activity: SettingActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The activity is the context, so startActivity needs no new-task flag.
        val context: Context = activity
        when (index) {
            0 -> {
                AppUtils.openNotificationSettings(context)
            }

            else -> {
                context.startActivity(
                    Intent(context, FontScaleSettingActivity::class.java)
                )
            }
        }
    }
}
