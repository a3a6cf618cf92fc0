package storage

import com.bumptech.glide.load.engine.cache.DiskCache
import com.evbetor.app.injection.AppInjector
import java.io.File

/** Cache folders the settings screen clears. */
object CachePaths {
    /** Glide's default disk cache folder in the app's internal cache. */
    @JvmStatic
    fun defaultCacheDir(): String =
        File(AppInjector.appContext.cacheDir, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR).path
}
