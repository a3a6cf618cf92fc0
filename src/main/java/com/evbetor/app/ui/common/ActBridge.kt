/*
 * Decides whether a web page may show an ad and starts showing one, through the fragment's ad
 * delegate and its manager. canShowAd maps the page to a placement and counts the ads that are
 * ready. When none are ready but some have expired, it starts a preload. showAd resets the
 * fragment's ad flags before delegating, and reports a failed start as not earned.
 */
package com.evbetor.app.ui.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * @param fragment the web page fragment whose ads this bridge checks and shows
 */
class ActBridge(val fragment: ExternalWebFragment) {
    fun canShowAd(page: String): Boolean {
        val adDelegate = fragment.adDelegate
        val readyNum = run {
            val placement = adDelegate.adManager.pageToPlacement[page]
            if (!placement.isNullOrEmpty()) {
                // An ad is ready only if it is loaded and the page has a config. At least
                // showInterval seconds must have passed since lastShowTime (30 needs 30000 ms),
                // and showLimit must not be 0.
                adDelegate.adManager.placementToAds[placement]?.count { it.isLoaded && adDelegate.adManager.getAdConfigs()[page]?.let { config -> System.currentTimeMillis() - config.lastShowTime >= config.showInterval * 1000L && config.showLimit != 0 } == true } ?: 0
            } else {
                0
            }
        }

        val canShow = readyNum > 0
        if (!canShow) {
            val expiredNum = run {
                val placement = fragment.adDelegate.adManager.pageToPlacement[page]
                if (!placement.isNullOrEmpty()) {
                    fragment.adDelegate.adManager.placementToAds[placement]?.count { it.isExpired } ?: 0
                } else {
                    0
                }
            }
            if (expiredNum > 0) {
                // The new scope is not bound to the fragment's lifecycle, and the preload starts
                // at once if already on the main thread.
                CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()).launch {
                    fragment.preloadAd(page)
                }
            }
        }

        return canShow
    }

    fun showAd(page: String, pageName: String?) {
        pageName?.let {
            fragment.pendingParams["ad_page"] = it
        }
        fragment.adShown = false
        fragment.pageLoaded = false

        val result = fragment.adDelegate.showAd(
            page = page,
            function = fragment.showAdCallback
        )
        if (!result) {
            // A false result means nothing was shown, so the page learns no reward was earned.
            fragment.reportAdEarned(false)
        }
    }

    companion object {
        private fun optString(key: String, jsonObject: JSONObject): String {
            return try {
                jsonObject.getString(key)
            } catch (je: JSONException) {
                return ""
            }
        }
    }
}
