package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import com.elritix.data.network.model.RankingBookListModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.common.transform.transform
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RankDataRepository(val coreStore: CoreStore) {
    fun listRankingTabWithCache(optionalId: Int?): Flowable<RankingTabListModel> {
        // BUFFER keeps both the cached value and the network value, which can be emitted before
        // downstream requests them. observeOn moves mapping onto the IO scheduler.
        return Flowable
            .create(CachedFetchOnSubscribe(optionalId, this, 1), BackpressureStrategy.BUFFER)
            .observeOn(Schedulers.io())
            .map(rankingTabMapper)
    }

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
        // sectionId must be non-null here; null throws NullPointerException.
        return coreStore.network.api
            .getRankDetailBookList(null, rankId, sectionId!!, limit = pageSize, page = page)
            .transform()
            .map(rankingBookMapper)
    }

    /**
     * 6 hours, 21,600,000 ms, shared by both cached ranking calls.
     */
    val cacheTtl: Long = TimeUnit.HOURS.toMillis(6)
}
