/*
 * Caches a new-genre model for one section as JSON from its generated adapter, then passes it to
 * the emitter and completes the stream.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.NewGenreListModelJsonAdapter
import io.reactivex.Emitter
import util.CacheKeys

internal class NewGenreCacheWriter(
    private val repository: RecommendDataRepository,
    private val sectionId: Int,
    private val emitter: Emitter<NewGenreListModel>,
) : (NewGenreListModel) -> Unit {
    override fun invoke(genre: NewGenreListModel) {
        repository.coreStore.run {
            val lang = cache.getStringPref("system:lang")
            // The data key joins the language, ':newGenre:' and the section id; the time key is
            // the language, that key and 'time' joined by colons, and putLongPref takes its value
            // first.
            val key = CacheKeys.join(lang, ":newGenre:", sectionId)
            cache.putStringPref(key, NewGenreListModelJsonAdapter(cache.client.serializer).toJson(genre))
            cache.putLongPref(System.currentTimeMillis(), "$lang:$key:time")
        }
        emitter.onNext(genre)
        emitter.onComplete()
    }
}
