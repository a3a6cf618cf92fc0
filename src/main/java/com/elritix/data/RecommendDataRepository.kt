/*
 * Wraps the network API and the local cache for recommendation, genre, topic and shelf-seeding
 * data, returning RxJava streams. Most getters make one request, pass it through
 * ExceptionTransform's single transformer and map the response with a mapper object. The genre,
 * new-genre and cached-recommend getters instead build a Flowable that first emits any cached
 * value for the store section, then emits the network result, which they also write back to the
 * cache. A null storeId usually falls back to the store id kept in the cache.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.model.GenreModel
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.RecommendModel

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class RecommendDataRepository(
    val coreStore: CoreStore
) {

    private val requestLimitMillis = TimeUnit.SECONDS.toMillis(0L)

    /**
     * Writes the launch-screen response to the cache and then completes; a failed request fails
     * the Completable and nothing is saved.
     */
    fun fetchSplashRecommend(): Completable {
        return coreStore.network.api.getLaunchScreenInfo()
            .doOnSuccess {
                coreStore.cache.saveSplash(it)
            }.ignoreElement()
    }

    fun getBookDetailTodayBooks(bookId: Int) =
        coreStore.network.api.getPreferBookDetailList(bookId)
            .compose(ExceptionTransform.singleTransformer())
            .map(BookDetailTodayBooksMapper)

    /**
     * The request's second argument is always 8, and storeId is passed as given, without the
     * cached fallback used elsewhere.
     */
    fun getBookHotList(storeId: Int) =
        coreStore.network.api.yanqingshu(storeId, 8)
            .compose(ExceptionTransform.singleTransformer())
            .map(BookHotListMapper)

    /**
     * The cached store id is read when this method is called, because it is built as an argument
     * to the API call, not on subscribe.
     */
    fun getBookStoreMore(id: String, isOnlyCurrent: Int, storeId: Int?) =
        coreStore.network.api.getRecommendMore(
            id,
            storeId ?: coreStore.cache.getStoreId(),
            isOnlyCurrent
        )
            .compose(ExceptionTransform.singleTransformer())
            .map(BookStoreMoreMapper)

    /**
     * Unlike most getters, a null storeId is sent to the API as null rather than replaced by the
     * cached store id.
     */
    fun getBookTopic(page: Int, storeId: Int?) =
        coreStore.network.api.getTopicBookList(3, storeId, page, 15)
            .compose(ExceptionTransform.singleTransformer())
            .map(BookTopicMapper)

    fun getBookTopicList(page: Int) =
        coreStore.network.api.getTopicBooks(page)
            .compose(ExceptionTransform.singleTransformer())
            .map(BookTopicListMapper)

    /**
     * EndPageChapterDecoder runs before ExceptionTransform, so a decoding failure passes through
     * the same error transform as a request failure.
     */
    fun getEndPageBooks(bookId: Int, offset: Int, limit: Int?, chapterLimit: Int?) =
        coreStore.network.api.getEndPage(
            "book_end",
            bookId,
            offset,
            limit,
            chapterLimit
        )
            .map(EndPageChapterDecoder)
            .compose(ExceptionTransform.singleTransformer())
            .map(EndPageBookMapper)

    /**
     * The section is resolved when getGenre is called, not on subscribe, so a later change of the
     * cached store id does not affect a stream that was already built.
     */
    fun getGenre(storeId: Int?) =
        (storeId ?: coreStore.cache.getStoreId()).let { section ->
            // cached data first, then the network result
            Flowable.create<List<GenreModel>>({ emitter ->
                coreStore.cache.getGenre(section)?.let { emitter.onNext(it) }
                // Network errors skip ExceptionTransform here and reach the subscriber unchanged;
                // if a cached list was already emitted, the subscriber sees that list followed by
                // the error.
                coreStore.network.api.getBookChannelList(section)
                    .subscribe({ data ->
                        coreStore.cache.saveGenre(section, data)
                        // With LATEST, a subscriber that has not yet requested items keeps only
                        // the newest one, so the network list can replace a cached list that was
                        // never delivered.
                        emitter.onNext(data)
                        emitter.onComplete()
                    }, {
                        // tryOnError does not pass the error to the global RxJava handler when the
                        // subscriber has already cancelled.
                        emitter.tryOnError(it)
                    })
            }, BackpressureStrategy.LATEST)
                .map(GenreMapper(section))
        }

    /**
     * Follows the same cache-then-network flow as getGenre, but BUFFER keeps both the cached and
     * network values until they are requested, and NewGenreMapper takes no section.
     */
    fun getNewGenre(storeId: Int?) =
        (storeId ?: coreStore.cache.getStoreId()).let { section ->
            // cached data first, then the network result
            Flowable.create<NewGenreListModel>({ emitter ->
                coreStore.cache.getNewGenre(section)?.let { emitter.onNext(it) }
                coreStore.network.api.getNewGenreList(section)
                    .subscribe({ data ->
                        coreStore.cache.saveNewGenre(section, data)
                        emitter.onNext(data)
                        emitter.onComplete()
                    }, {
                        emitter.tryOnError(it)
                    })
            }, BackpressureStrategy.BUFFER)
                .map(NewGenreMapper)
        }

    fun getRecommend(storeId: Int?, size: Int?) =
        coreStore.network.api.getMore(
            "leave_read",
            storeId ?: coreStore.cache.getStoreId(),
            size
        )
            .compose(ExceptionTransform.singleTransformer())
            .map(RecommendMapper)

    /**
     * The store section is read inside create, so it is resolved at subscription time, and
     * subscribeOn(io) moves that read, the cache lookup and the start of the request onto the io
     * scheduler.
     */
    fun getRecommendWithCache(storeId: Int?) =
        // cached data first, then the network result
        Flowable.create<RecommendModel>({ emitter ->
            val section = storeId ?: coreStore.cache.getStoreId()
            // The read and the write both use the fixed "search" key plus the section, so this
            // cache entry is shared by every caller for that store.
            coreStore.cache.getRecommend("search", section)?.let { emitter.onNext(it) }
            coreStore.network.api.getMore("search", section, null)
                .subscribe({ data ->
                    coreStore.cache.saveRecommend("search", section, data)
                    emitter.onNext(data)
                    emitter.onComplete()
                }, {
                    emitter.tryOnError(it)
                })
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .map(RecommendMapper)

    fun getTopicRecommend(id: String, storeId: Int?) =
        coreStore.network.api.getTopicRecommend(id, storeId ?: coreStore.cache.getStoreId())
            .compose(ExceptionTransform.singleTransformer())
            .map(TopicRecommendMapper)

    /** Keeps the fetched recommendations (with the time) for the user, then emits them and completes. */
    fun recommendCallback(id: Int, name: String, emitter: FlowableEmitter<Any>): (RecommendModel) -> Unit = { model ->
        val cache = coreStore.cache
        val lang = cache.getStringPref("system:lang")
        val userId = coreStore.getVipLevel().toString()
        cache.putString("$lang:$name:recommend:$id" + "_" + userId, cache.moshi().adapter(RecommendModel::class.java).toJson(model))
        cache.putLong("$lang:$name:recommend_time:$id" + "_" + userId, System.currentTimeMillis())
        emitter.onNext(model)
        emitter.onComplete()
    }

    /** A failed fetch fails the stream only when nothing cached was shown. */
    fun recommendDone(cached: RecommendModel, emitter: FlowableEmitter<Any>): (Throwable) -> Unit = {
        if (cached.books.isNullOrEmpty()) emitter.tryOnError(it) else emitter.onComplete()
    }

    /**
     * Fetches the init list and saves its books as library books. When the response has a null or
     * empty books list, the filter ends the stream empty, so it completes without saving anything
     * or marking the library initialized.
     */
    fun initBookLibrary(): Completable {
        return coreStore.network.api.getMore(
            "init_bookshelf",
            coreStore.cache.getStoreId(),
            null
        )
            .filter { !it.books.isNullOrEmpty() }
            .map { it.books.orEmpty() }
            .flatMapSingle { books -> coreStore.cache.saveLibraryBooks(books) }
            .doOnSuccess {
                // Runs only after saveLibraryBooks succeeds, so a failed save leaves the flag
                // unchanged and the Completable fails.
                coreStore.cache.setLibraryInitialized(true)
            }
            .ignoreElement()
    }

    /**
     * Makes the same request as initBookLibrary, but the books go to the shelf store and the shelf
     * flag is set, again only when the books list is non-empty and the save succeeds.
     */
    fun initBookshelf(): Completable {
        return coreStore.network.api.getMore(
            "init_bookshelf",
            coreStore.cache.getStoreId(),
            null
        )
            .filter { !it.books.isNullOrEmpty() }
            .map { it.books.orEmpty() }
            .flatMapSingle { books -> coreStore.cache.saveShelfBooks(books) }
            .doOnSuccess {
                coreStore.cache.setShelfInitialized(true)
            }
            .ignoreElement()
    }
}
