/*
 * Computes cache sizes or clears caches as a Callable. The kind field picks the job, and target
 * holds the File or SettingActivity that job casts it to. A target of the wrong type throws
 * ClassCastException from call.
 */
package com.evbetor.app.ui.setting

import android.os.Looper
import com.bumptech.glide.Glide
import com.evbetor.app.util.AppUtils
import common.AppGlobals
import filters.FileFilterAdapter
import storage.CachePaths
import java.io.File
import java.util.concurrent.Callable

class CacheTask(
    val target: Any?,
    val kind: Int
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        0 -> AppUtils.calculateSize(target as File)
        1 -> {
            val dir = target as File
            val files = dir.listFiles(FileFilterAdapter(6))
            // listFiles returns null when the folder is missing or cannot be read, so kind 1 then
            // yields null rather than 0; an empty folder yields 0L.
            if (files != null) {
                files.fold(0L) { acc, f -> acc + AppUtils.calculateSize(f) }
            } else null
        }
        2 -> {
            val dir = target as File
            dir.list(FileFilterAdapter(5))
            true
        }
        else -> {
            // clear the image disk cache and the app's cache folders
            val activity = target as SettingActivity
            Glide.get(activity).also { glide ->
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw IllegalArgumentException("You must call this method on a background thread")
                }
                glide.clearDiskCache()
            }
            val defaultDir = File(CachePaths.defaultCacheDir())
            if (defaultDir.exists()) {
                AppUtils.deleteRecursively(defaultDir)
            }
            val extraCacheDir = File(AppGlobals.cacheDirPath, "hai/cache")
            if (!extraCacheDir.exists()) extraCacheDir.mkdirs()
            AppUtils.deleteRecursively(extraCacheDir)
            true
        }
    }
}
