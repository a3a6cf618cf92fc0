package app.nsd

import android.util.Log

/** Reports what went wrong when registering a network service. */
internal object NsdEvents {
    fun report(message: String) {
        Log.w("NsdEvents", message)
    }
}
