package com.evbetor.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent

object ShareUtil {
    /** Offers [message] as plain text to the apps that can send it, in a chooser titled [title]. */
    @JvmStatic
    fun share(context: Context, title: String?, message: String?) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        val chooser = Intent.createChooser(send, title)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
