package com.elritix.data.audio.cache

import android.content.Context
import com.squareup.moshi.Moshi

/** The audio screens' key-value cache, with the serializer their cached models are written with. */
class AudioCacheClient(context: Context) {
    val prefs = context.getSharedPreferences("audio_cache_client", Context.MODE_PRIVATE)

    /** Built on first access; the chapter models' generated adapters are found by Moshi itself. */
    val serializer by lazy {
        Moshi.Builder().build()
    }

    fun moshi(): Moshi = serializer
}
