package com.evbetor.app.extension

import android.content.Context
import android.widget.Toast

/** Shows [message] briefly; nothing without a context or a message. */
fun toast(context: Context?, message: String?) {
    if (context == null || message.isNullOrEmpty()) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
