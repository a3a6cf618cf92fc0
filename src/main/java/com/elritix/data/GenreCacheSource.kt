/*
 * Serves a genre's channel data cache-first as a Flowable source: type 0 handles a GenreModel list
 * and any other type a NewGenreListModel. Each branch reads the language-scoped JSON and its save
 * time from the preference cache, emits the cached value if there is one, and completes if it is
 * under a day old. Otherwise it requests the network. On success it saves, emits and completes; on
 * failure it errors only when nothing was cached.
 */
package com.elritix.data

import com.elritix.common.transform.joinAll
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.GenreModel
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.NewGenreListModelJsonAdapter
import lib.app.main.mapper.parseJsonList
import java.util.concurrent.TimeUnit

class GenreCacheSource(
    @JvmField val repository: RecommendDataRepository,
    @JvmField val genreId: Int,
    @JvmField val type: Int
) : io.reactivex.FlowableOnSubscribe<Any> {

    override fun subscribe(emitter: io.reactivex.FlowableEmitter<Any>) {
        when (type) {
            0 -> {
                // Yields a pair of save time and parsed list; a blank entry gives time 0 and an
                // empty list, so that case is always treated as stale.
                val (lastCacheTime, data) = with(repository.coreStore.cache) {
                    val lang = getStringPref("system:lang")
                    val key = "$lang:genre:$genreId"
                    val value = getStringPref(key)
                    if (value.isBlank()) {
                        0L to emptyList<GenreModel>()
                    } else {
                        val result: List<GenreModel>? =
                            parseJsonList(client.moshi(), GenreModel::class.java, value)
                        // A null parse result becomes an empty list, so data is never null in this
                        // branch.
                        getLongPref(0L, "$lang:$key:time") to (result ?: emptyList())
                    }
                }

                if (data.isNotEmpty())
                    emitter.onNext(data)

                // Cached data is treated as fresh for one day
                if (lastCacheTime + TimeUnit.DAYS.toMillis(1) >= System.currentTimeMillis() && data.isNotEmpty()) {
                    if (data.isEmpty())
                        emitter.onNext(data)
                    // Example: data saved at 10:00 and read at 09:00 the next day is within 24
                    // hours, so the stream completes here with no request; read at 11:00 the next
                    // day, it goes to the network.
                    emitter.onComplete()
                } else {
                    // The request is subscribed from inside subscribe and answers later through
                    // the emitter, so a subscriber with cached data sees two onNext values: the
                    // cached list first, then the fresh one.
                    val request = repository.coreStore.network.api.getBookChannelList(genreId).joinAll()
                    val saved = request.doOnSuccess(io.reactivex.functions.Consumer<List<GenreModel>> {
                        repository.coreStore.cache.saveGenre(genreId, it)
                        emitter.onNext(it)
                        emitter.onComplete()
                    })
                    // Once a cached list has been emitted, a network failure ends the stream
                    // normally instead of with an error.
                    saved.doOnError(io.reactivex.functions.Consumer<Throwable> {
                        if (data.isEmpty())
                            emitter.onError(it)
                        else emitter.onComplete()
                    }).subscribe()
                }

            }
            else -> {
                val (lastCacheTime, data) = with(repository.coreStore.cache) {
                    val lang = getStringPref("system:lang")
                    val key = "$lang:newGenre:$genreId"
                    val value = getStringPref(key)
                    // A blank entry yields null, which both skips the first emission and forces a
                    // network request.
                    val model: NewGenreListModel? = if (value.isBlank()) null
                    else NewGenreListModelJsonAdapter(client.moshi()).fromJson(value)
                    getLongPref(0L, "$lang:$key:time") to model
                }

                if (data != null)
                    emitter.onNext(data)

                // Cached data is treated as fresh for one day
                if (lastCacheTime + TimeUnit.DAYS.toMillis(1) >= System.currentTimeMillis() && data != null)
                    emitter.onComplete()
                else {
                    val request = repository.coreStore.network.api.getNewGenreList(genreId).joinAll()
                    val saved = request.doOnSuccess(io.reactivex.functions.Consumer<NewGenreListModel> {
                        repository.coreStore.cache.saveNewGenre(genreId, it)
                        emitter.onNext(it)
                        emitter.onComplete()
                    })
                    saved.doOnError(io.reactivex.functions.Consumer<Throwable> {
                        if (data == null)
                            emitter.onError(it)
                        else emitter.onComplete()
                    }).subscribe()
                }
            }
        }
    }
}
