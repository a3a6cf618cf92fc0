package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BannerModel
import io.reactivex.Emitter
import com.squareup.moshi.Types

/**
 * Handles a successful banner fetch. It stores the current time first, then serializes the banner
 * list to JSON with a Moshi adapter for List<BannerModel> and stores that too. Both keys are
 * scoped by language, sect, user id and channel id. The list is emitted and the stream completes
 * only after both writes.
 */
internal class GetStoreBannerSuccess(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val channelId: Int,
    private val emitter: Emitter<Any>
) : Function1<List<BannerModel>, Unit> {

    override fun invoke(storeBannerModelList: List<BannerModel>) {
        repository.run {
            val handler = coreStore.handler
            val time = System.currentTimeMillis()
            val userId = coreStore.userId.toString()
            val lang = handler.getString("system:lang")
            // For lang "en", sect 1, user 42 and channel 5, the keys are
            // en:store_banner_time1_42_5 and en:store_banner1_42_5.
            handler.putTime(time, "$lang:store_banner_time${sect}_${userId}_$channelId")
            val json = handler.client.moshi()
                .adapter<List<BannerModel>>(
                    Types.newParameterizedType(List::class.java, BannerModel::class.java),
                    emptySet(),
                    null
                )
                .toJson(storeBannerModelList)
            handler.putString("$lang:store_banner${sect}_${userId}_$channelId", json)
        }
        emitter.onNext(storeBannerModelList)
        emitter.onComplete()
    }
}
