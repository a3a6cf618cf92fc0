/*
 * Handles a successful channel-list fetch. It serializes the model to JSON with its generated
 * adapter, hands the JSON and the current time to the handler under keys built from sect and
 * language, and then emits the model and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.DiscoverChannelListModelJsonAdapter
import io.reactivex.Emitter

internal class GetChannelListSuccess(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val language: String,
    private val emitter: Emitter<Any>
) : Function1<DiscoverChannelListModel, Unit> {
    override fun invoke(discoverChannelListModel: DiscoverChannelListModel) {
        repository.run {
            val handler = coreStore.handler
            val time = System.currentTimeMillis()
            val json = DiscoverChannelListModelJsonAdapter(handler.client.moshi())
                .toJson(discoverChannelListModel)
            // For sect 3 and language "en" the two keys are discover_channel_time_3_en and
            // discover_channel_list_3_en.
            handler.putTime(time, "discover_channel_time_${sect}_$language")
            handler.putString("discover_channel_list_${sect}_$language", json)
        }
        emitter.onNext(discoverChannelListModel)
        emitter.onComplete()
    }

}
