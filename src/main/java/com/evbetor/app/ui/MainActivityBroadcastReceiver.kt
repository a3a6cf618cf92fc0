/*
 * Forwards broadcasts to the main activity: mode 0 applies a font scale, and any other mode opens
 * a URL carried by the intent.
 */
package com.evbetor.app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import router.UrlRouter

class MainActivityBroadcastReceiver(
    private val activity: MainActivity,
    private val mode: Int,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        when (mode) {
            0 -> {
                intent ?: return
                // A missing scale extra yields 1.0.
                val obj = intent.getFloatExtra("scale", 1.0F)
                activity.applyFontScale(obj)
            }
            else -> {
                // Unlike mode 0, a null intent throws here, and a missing url extra becomes an
                // empty string.
                UrlRouter.openUrl(activity, intent!!.getStringExtra("url") ?: "")
            }
        }
    }
}
