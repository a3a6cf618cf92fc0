package common

import android.content.Context

/** App-wide paths, set once the first screen starts. */
object AppGlobals {
    /** The app's cache directory (the external one when there is one). */
    @JvmStatic
    var cacheDirPath: String = ""
        private set

    @JvmStatic
    fun initializeGlobals(context: Context) {
        val dir = context.externalCacheDir ?: context.cacheDir
        cacheDirPath = dir.absolutePath
    }
}
