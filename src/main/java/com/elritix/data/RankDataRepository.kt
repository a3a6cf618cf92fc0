/*
 * Serves ranking data: tab and name lists come from CachedFetchOnSubscribe as buffered Flowables
 * observed on the io scheduler and cast back from Any, while a ranking book page is a single
 * request. The callback and done functions below run when that source's refresh succeeds or fails,
 * so their cache keys must match the ones it reads.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import com.elritix.data.network.model.RankingBookListModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.common.transform.transform
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import mapper.ListSerializer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RankDataRepository(val coreStore: CoreStore) {
    /**
     * May emit cached tabs and then fresh ones, or only one of the two, depending on cache
     * freshness and the request outcome.
     */
    fun listRankingTabWithCache(optionalId: Int?): Flowable<RankingTabListModel> {
        return Flowable
            .create(CachedFetchOnSubscribe(optionalId, this, 1), BackpressureStrategy.BUFFER)
            .observeOn(Schedulers.io())
            .map(rankingTabMapper)
    }

    /**
     * Rank names take the same cache-then-network path, with rankingTypeCallback serialising them
     * through ListSerializer.
     */
    fun listRankingTypeWithCache(optionalId: Int?): Flowable<List<RankNameModel>> {
        return Flowable
            .create(CachedFetchOnSubscribe(optionalId, this, 0), BackpressureStrategy.BUFFER)
            .observeOn(Schedulers.io())
            .map(rankingTypeMapper)
    }

    fun listRankingBook(
        rankId: String,
        sectionId: Int?,
        page: Int,
        pageSize: Int,
    ): Single<RankingBookListModel> {
        return coreStore.network.api
            .getRankDetailBookList(null, rankId, sectionId!!, limit = pageSize, page = page)
            .transform()
            .map(rankingBookMapper)
    }

    /**
     * Six hours, 21,600,000 ms, shared by both rank branches of CachedFetchOnSubscribe.
     */
    val cacheTtl: Long = TimeUnit.HOURS.toMillis(6)

    /** The cached-fetch source emits its models as Any; these give them their types back. */
    val rankingTabMapper: (Any) -> RankingTabListModel = { it as RankingTabListModel }

    /**
     * The cast is unchecked, so elements that are not RankNameModel show up only when they are
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    val rankingTypeMapper: (Any) -> List<RankNameModel> = { it as List<RankNameModel> }

    val rankingBookMapper: (RankingBookListModel) -> RankingBookListModel = { it }

    /** Keeps the fetched rank names for the section (with the time), then emits them and completes. */
    fun rankingTypeCallback(id: Int, emitter: FlowableEmitter<Any>): (List<RankNameModel>) -> Unit = { names ->
        val cache = coreStore.cache
        val key = "${cache.getStringPref("system:lang")}:rank_name:$id"
        cache.putString(key, ListSerializer.serialize(cache.moshi(), RankNameModel::class.java, names))
        cache.putLong("${cache.getStringPref("system:lang")}:$key:time", System.currentTimeMillis())
        emitter.onNext(names)
        emitter.onComplete()
    }

    /** A failed fetch fails the stream only when nothing cached was shown. */
    fun rankingTypeDone(cached: List<RankNameModel>, emitter: FlowableEmitter<Any>): (Throwable) -> Unit = {
        if (cached.isEmpty()) emitter.tryOnError(it) else emitter.onComplete()
    }

    /**
     * Stores the tabs as JSON under the key CachedFetchOnSubscribe reads, with the time under
     * lang:key:time so the language appears twice, then emits the tabs and completes.
     */
    fun rankingTabCallback(id: Int, emitter: FlowableEmitter<Any>): (RankingTabListModel) -> Unit = { tabs ->
        val cache = coreStore.cache
        val key = "${cache.getStringPref("system:lang")}:rank_tab:$id"
        cache.putString(key, cache.moshi().adapter(RankingTabListModel::class.java).toJson(tabs))
        cache.putLong("${cache.getStringPref("system:lang")}:$key:time", System.currentTimeMillis())
        emitter.onNext(tabs)
        emitter.onComplete()
    }

    /**
     * If cached tabs were already shown, a failure just completes; otherwise tryOnError delivers
     * it, or drops it if the subscriber has already cancelled.
     */
    fun rankingTabDone(cached: RankingTabListModel, emitter: FlowableEmitter<Any>): (Throwable) -> Unit = {
        if (cached.list.isEmpty()) emitter.tryOnError(it) else emitter.onComplete()
    }
}
