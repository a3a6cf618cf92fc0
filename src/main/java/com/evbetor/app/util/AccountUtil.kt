package com.evbetor.app.util

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object AccountUtil {
    /** Tells the open screens that the signed-in account changed (a USER_LOGIN local broadcast). */
    @JvmStatic
    fun notifyAccountChanged(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("elritix.intent.action.USER_LOGIN"))
    }
}
