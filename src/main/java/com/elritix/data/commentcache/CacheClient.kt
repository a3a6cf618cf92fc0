package com.elritix.data.commentcache

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.d_2
import com.squareup.moshi.Moshi
import com.elritix.data.network.model.CommentModel

class CacheClient(context: Context) : d_2(context) {
    /**
     * Unlike the other cache clients, this property is the Lazy itself, so callers read
     * serializer.value.
     */
    val serializer = lazy {
        Moshi.Builder().apply {
            add(CommentModel::class.java, CommentModelJsonAdapter())
        }.build()
    }
}
