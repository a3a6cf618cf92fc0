/*
 * Caches and forwards a successful new-user recommend list. It reads the language from the
 * handler, serializes the list with a Moshi adapter for List<StoreRecommendModel>, and stores the
 * JSON and the current time under keys scoped by language, sect and user id. Only then does it
 * emit the list and complete.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Emitter
import com.squareup.moshi.Types

internal class GetNewUserStoreRecommendSuccess(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val emitter: Emitter<Any>
) : Function1<List<StoreRecommendModel>, Unit> {

    override fun invoke(storeRecommendModelList: List<StoreRecommendModel>) {
        repository.run {
            val handler = coreStore.handler
            val time = System.currentTimeMillis()
            val userId = coreStore.userId.toString()
            val lang = handler.getString("system:lang")
            val json = handler.client.moshi()
                .adapter<List<StoreRecommendModel>>(
                    Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java),
                    emptySet(),
                    null
                )
                .toJson(storeRecommendModelList)
            // For lang "en", sect 1 and user 42, the keys are en:store_recommend_new_user_time1_42
            // and en:store_recommend_new_user1_42.
            handler.putTime(time, "$lang:store_recommend_new_user_time${sect}_$userId")
            handler.putString("$lang:store_recommend_new_user${sect}_$userId", json)
        }
        emitter.onNext(storeRecommendModelList)
        emitter.onComplete()
    }

}
