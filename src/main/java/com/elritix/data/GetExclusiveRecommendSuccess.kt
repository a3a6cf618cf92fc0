/*
 * Handles a successful exclusive-recommend fetch. Only the model's recommends list is used: it is
 * serialized to JSON and handed to the handler, together with the current time, under keys that
 * combine language, sect, channel id and user id. The list is then emitted and the stream
 * completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import io.reactivex.Emitter
import com.squareup.moshi.Types

internal class GetExclusiveRecommendSuccess(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val channelId: String,
    private val emitter: Emitter<Any>
) : Function1<SubRecommendModel, Unit> {

    override fun invoke(exclusiveRecommendModel: SubRecommendModel) {
        repository.run {
            val handler = coreStore.handler
            val time = System.currentTimeMillis()
            val userId = coreStore.userId.toString()
            val lang = handler.getString("system:lang")
            // The parameterized List type is needed because the element type of List is erased at
            // runtime, and Moshi must know it to serialize each StoreRecommendModel.
            val json = handler.client.moshi()
                .adapter<List<StoreRecommendModel>>(
                    Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java),
                    emptySet(),
                    null
                )
                .toJson(exclusiveRecommendModel.recommends)
            // For lang "en", sect 2, channelId "7" and user 15 this key is
            // en:exclusive_recommend_time2_7_15.
            handler.putTime(time, "$lang:exclusive_recommend_time${sect}_${channelId}_$userId")
            handler.putString("$lang:exclusive_recommend_${sect}_${channelId}_$userId", json)
        }
        emitter.onNext(exclusiveRecommendModel.recommends)
        emitter.onComplete()
    }

}
