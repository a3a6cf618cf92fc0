/*
 * Handles a successful navigation fetch. It serializes the list with a Moshi adapter for
 * List<StoreNavigationModel> and stores the JSON and the current time under keys scoped by sect
 * and user id only; no language prefix is read or used here. It then emits the list and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreNavigationModel
import io.reactivex.Emitter
import com.squareup.moshi.Types

internal class GetStoreNavigationSuccess(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val emitter: Emitter<Any>
) : Function1<List<StoreNavigationModel>, Unit> {

    override fun invoke(storeNavigationModelList: List<StoreNavigationModel>) {
        repository.run {
            val handler = coreStore.handler
            val time = System.currentTimeMillis()
            val userId = coreStore.userId.toString()
            val json = handler.client.moshi()
                .adapter<List<StoreNavigationModel>>(
                    Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java),
                    emptySet(),
                    null
                )
                .toJson(storeNavigationModelList)
            // For sect 1 and user 42, the keys are store_navigation_time1_42 and
            // store_navigation1_42.
            handler.putTime(time, "store_navigation_time${sect}_$userId")
            handler.putString("store_navigation${sect}_$userId", json)
        }
        emitter.onNext(storeNavigationModelList)
        emitter.onComplete()
    }
}
