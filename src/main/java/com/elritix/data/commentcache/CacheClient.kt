package com.elritix.data.commentcache

import android.content.Context
import com.squareup.moshi.Moshi

/** The comment screens' key-value cache, with the serializer their cached comments are written with. */
class CacheClient(context: Context) {
    val prefs = context.getSharedPreferences("comment_cache", Context.MODE_PRIVATE)

    /**
     * Unlike the other cache clients, this property is the Lazy itself, so callers read
     * serializer.value.
     */
    val serializer = lazy {
        Moshi.Builder().build()
    }
}
