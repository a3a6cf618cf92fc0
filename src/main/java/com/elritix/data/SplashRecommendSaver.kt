/*
 * Writes the splash model as JSON under a key built from the language and user id, e.g.
 * en:splash:42; no timestamp is stored and nothing is emitted.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.SplashModel
import com.elritix.data.network.model.SplashModelJsonAdapter

/** Persists splash response JSON to cache using the configured serializer. */
internal class SplashRecommendSaver(
    private val repository: RecommendDataRepository
) : (SplashModel) -> Unit {
    override fun invoke(splash: SplashModel) {
        val cache = repository.coreStore.cache
        val userId = repository.coreStore.userId
        val lang = cache.getStringPref("system:lang")
        val key = "$lang:splash:$userId"
        val adapter = SplashModelJsonAdapter(cache.client.serializer)
        cache.putStringPref(key, adapter.toJson(splash))
    }
}
