package com.elritix.service

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dispatch.AppHelper

/** Handles the data of a data-only push message. */
fun interface MessageHandler {
    fun handleMessage(data: Map<String, String>)
}

/**
 * Picks the handler of a data message's `data_action`: the action names a worker of the app's
 * registry (AppHelper.createWorkRequest), which runs as unique work under that name with the
 * message's data as its input; an action the app doesn't know is ignored.
 */
object MessageHandlerFactory {
    private val ignored = MessageHandler { }

    @JvmStatic
    fun getHandler(context: Context, action: String): MessageHandler = try {
        AppHelper.createWorkRequest(action, Data.EMPTY)
        MessageHandler { data ->
            val request = AppHelper.createWorkRequest(action, Data.Builder().putAll(data).build())
            WorkManager.getInstance(context).enqueueUniqueWork(action, ExistingWorkPolicy.REPLACE, request)
        }
    } catch (e: IllegalArgumentException) {
        ignored
    }
}
