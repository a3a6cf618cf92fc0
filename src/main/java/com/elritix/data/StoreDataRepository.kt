package com.elritix.data

import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.UpdateBookListModel
import io.reactivex.BackpressureStrategy
import java.util.concurrent.TimeUnit

/**
 * Recommend calls fall back to cache.section when tagId is null and to a page size of 12 when the
 * size is null. The API takes tag, position, size and channel id in that order, which differs from
 * the parameter order. New-type recommendations end in toSet, so converted results that are equal
 * are dropped.
 */
class StoreDataRepository(val coreStore: CoreStore) {

    /**
     * Five minutes, i.e. 5 × 60 × 1000 = 300,000 ms.
     */
    val cacheTtlMillis: Long = TimeUnit.MINUTES.toMillis(5)

    val defaultDelayMillis: Long = TimeUnit.SECONDS.toMillis(0)

    /**
     * BackpressureStrategy.BUFFER keeps every item the source emits until downstream requests it,
     * so none are dropped. Each channel in result.list is converted one to one.
     */
    fun getChannelList(isMan: Boolean) =
        gi.e.b(ChannelListSource(0, this, isMan), BackpressureStrategy.BUFFER)
                .j(pi.e.c).map(RxMapper(14) { result: ChannelListResult ->
                result.list.map { it.convert() }
            })

    /**
     * 3-频道封面更多
     */
    fun getChannelMoreRecommend(
        position: Int,
        tagId: Int?,
        channelId: String,
        pageSize: Int?
    ) = coreStore.network.api.getChannelMoreRecommend(
        tagId ?: coreStore.cache.section,
        position,
        pageSize ?: 12,
        channelId
    )
        .let { single -> com.google.android.gms.internal.ads.y_2.g(single, single) as io.reactivex.Single<*> }
        .let { single ->
            single.map(RxMapper(15) { model: UpdateBookListModel ->
                    model.list.map { book -> book.convert() }
                })
        }

    /**
     * 2-独家新书推荐
     */
    fun getExclusiveRecommend(
        channelId: String,
        lastChapterId: Int?,
        isMan: Boolean
    ) = gi.e.b(ExclusiveRecommendSource(lastChapterId, this, channelId, isMan), BackpressureStrategy.BUFFER)
            .j(pi.e.c).map(RxMapper(13) { results: List<ChapterDetailResult> ->
            results.map { it.convert() }
        })

    /**
     * 4-新类型推荐
     */
    fun getNewTypeStoreRecommend(
        lastBookId: Int?,
        isMan: Boolean,
        pageSize: Int
    ) = gi.e.b(StoreRecommendSource(lastBookId, this, isMan, pageSize), BackpressureStrategy.BUFFER)
            .j(pi.e.c).map(RxMapper(16) { result: List<StoreRecommendResult> ->
            result.map { it.convert() }.toSet()
        })

    /**
     * 5-更多推荐
     */
    fun getStoreMoreRecommend(
        position: Int,
        tagId: Int?,
        channelId: String,
        size: Int?
    ) = coreStore.network.api.getStoreMoreRecommend(
        tagId ?: coreStore.cache.section,
        position,
        size ?: 12,
        channelId
    )
        .let { single -> com.google.android.gms.internal.ads.y_2.g(single, single) as io.reactivex.Single<*> }
        .let { single ->
            single.map(RxMapper(10) { models: List<BookModel> ->
                    models.map { it.convert() }
                })
        }
}
