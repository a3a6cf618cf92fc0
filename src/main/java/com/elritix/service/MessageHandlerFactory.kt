package com.elritix.service

import android.content.Context

/** Handles the data of a data-only push message. */
fun interface MessageHandler {
    fun handleMessage(data: Map<String, String>)
}

/** Picks the handler of a data message's `data_action`; an action the app doesn't know is ignored. */
object MessageHandlerFactory {
    private val ignored = MessageHandler { }

    @JvmStatic
    fun getHandler(context: Context, action: String): MessageHandler = ignored
}
