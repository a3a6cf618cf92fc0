package com.evbetor.app.ui.account.bind

import android.content.Context

/** The sign-in settings the bind page hands to the platforms. */
object ApiEnvironment {
    /** The Google server client id, the same one the sign-in manager asks tokens for. */
    @JvmStatic
    fun getClientId(context: Context): String = "YOUR_GOOGLE_SERVER_CLIENT_ID"
}
