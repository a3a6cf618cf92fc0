/*
 * Builds, when call runs, a Single that yields a book's detail or its chapter list, preferring
 * what is stored locally over the network. The kind picks the path: 0 loads a book through a
 * BookDataRepository receiver, 1 loads a catalog through a BookDataRepository, and any other value
 * loads a book through a BookShelfDataRepository. Each network path saves the fresh result and
 * falls back to the earlier cached copy when the request fails and such a copy exists. The
 * returned Any has to be cast by the caller to the Single it expects.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.database.AppDatabase
import java.util.concurrent.Callable
import mapper.toBook
import mapper.toBookEntity
import mapper.toChapter
import io.reactivex.Single

class BookLoadCallable(
    val receiver: Any,
    val bookId: Int,
    val kind: Int,
    val force: Boolean,
) : Callable<Any> {

    override fun call(): Any {
        val id = bookId
        return when (kind) {
            0 -> {
                (receiver as BookDataRepository).run {
                    // bookUpdateTime is multiplied by 1000, so it is read as seconds. Example: a
                    // book saved 20 minutes ago gives 1,200,000 ms, which is under the 1,800,000
                    // ms limit, so it is reused unless force is set.
                    val cache = coreStore.database.provider.instance.bookDao().findBook(id)
                    // A cached book is reused for up to 30 minutes
                    if (cache != null && System.currentTimeMillis() - cache.bookUpdateTime * 1000L <= 30 * 60 * 1000L && !force) {
                        Single.just(cache).map { it.toBook() }
                    } else {
                        // The detail is fetched, upserted, and the upserted entity is mapped to a
                        // book. On failure the earlier cache is returned even if it is stale, and
                        // the error passes on only when nothing was cached.
                        coreStore.network.api.getBookDetail(id)
                            .compose(ExceptionTransform.applySingle())
                            .map { coreStore.database.upsertBook(it.toBookEntity()) }
                            .onErrorReturn { error -> cache ?: throw error }
                            .map { it.toBook() }
                    }
                }
            }
            1 -> {
                (receiver as BookDataRepository).run {
                    val cache = coreStore.cache.bookCatalog(id) ?: emptyList()
                    // The catalog has no age check: any non-empty saved list is used unless force
                    // is set.
                    if (!force && cache.isNotEmpty()) {
                        Single.just(
                            cache.map {
                                it.toChapter(id)
                            }
                        )
                    } else {
                        // The raw chapters are saved before mapping, so the cache holds server
                        // models that toChapter converts on every read.
                        coreStore.network.api.getChapterList(id, 0, null)
                            .compose(ExceptionTransform.applySingle())
                            .doOnSuccess { coreStore.cache.saveBookCatalog(id, it.chapters) }
                            .map { catalog -> catalog.chapters.map { it.toChapter(id) } }
                            .onErrorReturn { error ->
                                if (cache.isEmpty()) throw error
                                cache.map { it.toChapter(id) }
                            }
                    }
                }
            }
            else -> {
                (receiver as BookShelfDataRepository).run {
                    val cache = coreStore.database.provider.instance.bookDao().findBook(id)
                    // Same 30-minute rule as kind 0, but the store is reached through a
                    // BookShelfDataRepository.
                    if (cache != null && System.currentTimeMillis() - cache.bookUpdateTime * 1000L <= 30 * 60 * 1000L && !force) {
                        Single.just(cache).map { it.toBook() }
                    } else {
                        coreStore.network.api.getBookDetail(id)
                            .compose(ExceptionTransform.applySingle())
                            .map { coreStore.database.upsertBook(it.toBookEntity()) }
                            .onErrorReturn { error -> cache ?: throw error }
                            .map { it.toBook() }
                    }
                }
            }
        }
    }
}
