package com.elritix.data.audio.cache

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.d_2
import com.squareup.moshi.Moshi
import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel

class AudioCacheClient(context: Context) : d_2(context) {
    /**
     * Built on first access, with explicit adapters for the chapter model and its nested Catalog
     * type.
     */
    val serializer by lazy {
        Moshi.Builder().apply {
            add(AudioChapterDetailInfoModel::class.java, JsonAdapter2())
            add(AudioChapterDetailInfoModel.Catalog::class.java, CatalogJsonAdapter())
        }.build()
    }
}
