package util

import app.AppContext

object ContextUtils {
    /** The system service [name] of the application context. */
    fun systemService(name: String): Any? = AppContext.get().getSystemService(name)
}
