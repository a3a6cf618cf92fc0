package group.deny.ad.admob

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.elritix.data.network.model.AdConfigModel
import java.util.concurrent.ConcurrentHashMap

/**
 * The ads of the pages that show them: each page's settings (from the server's ad configs), the
 * placement (ad unit) a page shows and the ads loaded per placement, and the load states the
 * screens observe.
 */
class AdManager {
    /** A page's ad settings: its placement, ad type, the seconds between two shows and shows left (-1: no limit). */
    class AdConfig(val page: String, val placement: String, val type: Int, val showInterval: Int) {
        @Volatile var showLimit: Int = -1
        @Volatile var lastShowTime: Long = 0L
    }

    val pageToPlacement: MutableMap<String, String> = ConcurrentHashMap()
    val placementToAds: MutableMap<String, MutableList<AdEntry>> = ConcurrentHashMap()

    val interstitialState = MutableLiveData<LoadingState>()
    val rewardedState = MutableLiveData<Pair<String, LoadingState>>()
    val bannerState = MutableLiveData<LoadingState>()
    val nativeState = MutableLiveData<LoadingState>()

    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** The settings of every page known so far, by page name. */
    fun getAdConfigs(): Map<String, AdConfig> = adConfigs

    /** Takes in the server's settings: enabled pages (status 1) with an ad unit. */
    fun loadAdIfNeeded(configs: Map<String, AdConfigModel>) {
        configs.forEach { (page, model) ->
            if (model.status == 1 && model.url.isNotEmpty()) {
                val config = adConfigs[page]
                if (config == null || config.placement != model.url) {
                    adConfigs[page] = AdConfig(page, model.url, model.type, model.interval)
                }
                pageToPlacement[page] = model.url
                placementToAds.getOrPut(model.url) { mutableListOf() }
            } else {
                adConfigs.remove(page)
                pageToPlacement.remove(page)
            }
        }
    }

    /**
     * The page's first loaded ad, when the page may show one now; remove takes it out of its
     * placement's list and marks the page as just shown. Null when none is ready.
     */
    fun consumeAd(page: String, remove: Boolean): AdEntry? {
        val ad = readyAd(page, remove)
        // Nothing here loads an ad (no ads SDK answers), so a page that asks to show one that is
        // not ready hears that its rewarded ad failed to load.
        if (ad == null && remove) rewardedState.postValue(page to LoadingState.FAILED)
        return ad
    }

    private fun readyAd(page: String, remove: Boolean): AdEntry? {
        val config = adConfigs[page] ?: return null
        if (!isLoadAllowed(config)) return null
        val ads = placementToAds[config.placement] ?: return null
        synchronized(ads) {
            val ad = ads.firstOrNull { it.isLoaded } ?: return null
            if (remove) {
                ads.remove(ad)
                config.lastShowTime = System.currentTimeMillis()
            }
            return ad
        }
    }

    /** A state change reported by the ads SDK (a LoadingState ordinal) for the interstitials. */
    fun updateState(state: Int) {
        LoadingState.values().getOrNull(state)?.let { interstitialState.postValue(it) }
    }

    companion object {
        internal val adConfigs: MutableMap<String, AdConfig> = ConcurrentHashMap()

        /** A page may show an ad once showInterval seconds have passed since the last one, while shows are left. */
        fun isLoadAllowed(config: AdConfig): Boolean =
            System.currentTimeMillis() - config.lastShowTime >= config.showInterval * 1000L && config.showLimit != 0
    }
}
