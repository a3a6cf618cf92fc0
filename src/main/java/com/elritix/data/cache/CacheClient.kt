package com.elritix.data.cache

import analytics.AnalyticsConfig
import and.legendnovel.app.EvbetorApp
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import kotlin.lazy

class CacheClient(context: EvbetorApp) : AnalyticsConfig(context) {

    companion object {
        fun openChapterStore(bookId: Int): MMKV {
            // Each bookId gets its own MMKV instance ID.
            return MMKV.mmkvWithID("book:$bookId:chapter")
        }
    }

    val serializer: Moshi by lazy {
        // Reading serializer for the first time also creates adapter and adapterRequest.
        Moshi.Builder().add(adapter).add(adapterRequest).build()
    }

    val adapter: CacheAdapter by lazy {
        CacheAdapter()
    }

    val adapterRequest: ServiceClient by lazy {
        ServiceClient()
    }
}
