package group.deny.ad.core

import com.elritix.data.cache.CacheClient
import com.evbetor.app.injection.AppInjector

/**
 * The local side of the H5 pages' rotation: the rotation's start time and how often each page was
 * shown in the current period, kept in the app's key-value cache.
 */
class AdRepository(val dataSource: AdDataSource = AdDataSource(AppInjector.coreStore.cache)) {

    class AdDataSource(val local: CacheClient)

    /** A new period: every page's shown count goes back to 0. */
    fun resetConfigShowNum() {
        val prefs = dataSource.local.prefs
        val edit = prefs.edit()
        prefs.all.keys.filter { it.startsWith(SHOWN_PREFIX) }.forEach { edit.remove(it) }
        edit.apply()
    }

    /** The page [id] was shown once more, so one fewer showing is left to it this period. */
    fun decrementConfigShowNum(id: Int) {
        val local = dataSource.local
        local.putLong(SHOWN_PREFIX + id, local.getLong(SHOWN_PREFIX + id) + 1)
    }

    private companion object {
        const val SHOWN_PREFIX = "h5_config_shown:"
    }
}
