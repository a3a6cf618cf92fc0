/*
 * Supplies the ads configuration from a cached JSON preference. It returns the cached value at
 * once, and starts a network refresh when that value is stale or empty. The refresh hands its
 * result to AdsConfigSaver, which writes the same preference keys that are read here.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigModelJsonAdapter
import app.bookstore.model.AdConfigItem
import app.bookstore.model.AdsConfig

internal class AdsConfigLoader(
    private val repo: SystemDataRepository,
    private val key: String
) : () -> AdsConfig {
    override fun invoke(): AdsConfig {
        val (lastUpdated, v) = repo.coreStore.multiModeHandler.run {
            val json = getStringPref("config.ads")
            // An empty preference yields timestamp 0, so the age check below always triggers a
            // fetch.
            val model = if (json.isBlank()) {
                0L to AdsConfigModel()
            } else {
                // A null parse result falls back to a default AdsConfigModel.
                val updated = getLongPref(0L, "config.ads:time")
                updated to (AdsConfigModelJsonAdapter(client.fetchSerializar())
                    .fromJson(json) ?: AdsConfigModel())
            }
            model
        }
        // Refresh in the background when the cached config is older than 30 minutes or empty
        if ((lastUpdated + 30 * 60 * 1000 < System.currentTimeMillis()) || v.version == 0L) {
            repo.coreStore.network.api.getAdsConfig()
                .doOnSuccess(AdsConfigSaver(repo, key))
                .subscribe()
        }
        return v.run {
            AdsConfig(version, items.map {
                // A status of 1 maps to enabled, and any other value means disabled.
                AdConfigItem(it.name, it.status == 1, it.id, it.url.trim(), it.type)
            })
        }
    }
}
