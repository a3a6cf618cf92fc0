/*
 * Serves the store's recommendation data to callers as Rx streams. Some methods call the network
 * API directly, route errors through ExceptionTransform and map each model to an entity. Others
 * create a Flowable from a source object given this repository, buffer every emission and
 * subscribe on the io scheduler before mapping. Wherever a tagId is taken, null falls back to the
 * section held in coreStore.cache, and a null page size becomes 12.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.common.transform.ExceptionTransform
import io.reactivex.BackpressureStrategy
import java.util.concurrent.TimeUnit
import mapper.toEntity

/**
 * All network calls and the fallback section are reached through coreStore.
 */
class StoreDataRepository(val coreStore: CoreStore) {
    /** Reports a click on a recommended book. */
    fun click(params: Map<String, String>) = coreStore.network.api.reportBookClickSuspend(params)


    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
     */
    val cacheTtlMillis: Long = TimeUnit.MINUTES.toMillis(5)

    /**
     * Zero seconds, so 0 milliseconds.
     */
    val defaultDelayMillis: Long = TimeUnit.SECONDS.toMillis(0)

    /**
     * The source is CachedListSubscriber built with 0 and this repository, and isMan is handed to
     * it unchanged. Its emission is cast to DiscoverChannelListModel; any other type throws
     * ClassCastException inside map, which ends the stream with that error. BUFFER keeps every
     * emission until the subscriber requests it.
     */
    fun getChannelList(isMan: Boolean) =
        io.reactivex.Flowable.create(CachedListSubscriber(0, this, isMan), BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).map { result ->
                GetChannelListMapper(result as DiscoverChannelListModel).channels
            }

    /**
     * The store home page: its sections for the section in tagId (the current one when null).
     * newUser is 1 within a day of the first install.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getHomeData(tagId: Int?, refresh: Boolean, newUser: Int) =
        coreStore.network.api.getStoreRecommendList(tagId ?: coreStore.cache.section, newUser)
            .compose(ExceptionTransform.transformer())
            .map { models: List<com.elritix.data.network.model.StoreRecommendModel> ->
                models.map { it.toEntity() }
            }

    /**
     * 3-频道封面更多
     */
    fun getChannelMoreRecommend(
        position: Int,
        tagId: Int?,
        channelId: String,
        pageSize: Int?
    ) = coreStore.network.api.getUpdatedBooks(
        tagId ?: coreStore.cache.section,
        position,
        pageSize ?: 12,
        channelId
    )
        .compose(ExceptionTransform.transformer())
        .map(GetChannelMoreRecommendMapper)

    /**
     * 2-独家新书推荐
     */
    fun getExclusiveRecommend(
        channelId: String,
        lastChapterId: Int?,
        isMan: Boolean
    ) = io.reactivex.Flowable.create(ExclusiveRecommendSubscriber(lastChapterId, this, channelId, isMan), BackpressureStrategy.BUFFER)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).map { results ->
            @Suppress("UNCHECKED_CAST")
            (results as List<com.elritix.data.network.model.StoreRecommendModel>).map { it.toEntity() }
        }

    /**
     * 4-新类型推荐
     */
    fun getNewTypeStoreRecommend(
        lastBookId: Int?,
        isMan: Boolean,
        pageSize: Int
    ) = io.reactivex.Flowable.create(StoreRecommendSource(lastBookId, this, isMan, pageSize), BackpressureStrategy.BUFFER)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).map { result ->
            result.map { it.toEntity() }.toSet()
        }

    /**
     * 5-更多推荐
     */
    fun getStoreMoreRecommend(
        position: Int,
        tagId: Int?,
        channelId: String,
        size: Int?
    ) = coreStore.network.api.getGuessYouLike(
        tagId ?: coreStore.cache.section,
        position,
        size ?: 12,
        channelId
    )
        .compose(ExceptionTransform.transformer())
        .map { models: List<BookModel> ->
                    models.map { it.toEntity() }
                }
}
