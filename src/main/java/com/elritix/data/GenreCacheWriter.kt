/*
 * Caches a fetched genre list for one section, then passes it to the emitter and completes the
 * stream.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.GenreModel
import mapper.ListSerializer
import io.reactivex.Emitter
import util.CacheKeys

internal class GenreCacheWriter(
    private val repository: RecommendDataRepository,
    private val sectionId: Int,
    private val emitter: Emitter<List<GenreModel>>,
) : (List<GenreModel>) -> Unit {
    override fun invoke(genre: List<GenreModel>) {
        repository.coreStore.run {
            val lang = cache.getStringPref("system:lang")
            // The data key joins the language, ':genre:' and the section id; the time key is the
            // language, that key and 'time' joined by colons, and putLongPref takes its value
            // first.
            val key = CacheKeys.join(lang, ":genre:", sectionId)
            cache.putStringPref(
                key,
                ListSerializer.serialize(cache.client.serializer, GenreModel::class.java, genre)
            )
            cache.putLongPref(System.currentTimeMillis(), "$lang:$key:time")
        }
        emitter.onNext(genre)
        emitter.onComplete()
    }
}
