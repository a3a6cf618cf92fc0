/*
 * Stores a fetched AdsConfigModel as JSON under config.ads and the current time under
 * config.ads:time, the keys AdsConfigLoader reads, then invalidates the RxStore entry named by
 * key.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigModelJsonAdapter

internal class AdsConfigSaver(
    private val repo: SystemDataRepository,
    private val key: String
) : (AdsConfigModel) -> Unit {
    override fun invoke(model: AdsConfigModel) {
        repo.coreStore.multiModeHandler.run {
            putStringPref("config.ads", AdsConfigModelJsonAdapter(client.fetchSerializar()).toJson(model))
            putLongPref(System.currentTimeMillis(), "config.ads:time")
            RxStore.invalidate(key)
        }
    }
}
