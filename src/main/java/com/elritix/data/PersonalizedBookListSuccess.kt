/*
 * Handles a successful personalized fetch. When lastBookId is empty, it serializes the model with
 * its generated JSON adapter and stores the JSON and the current time under keys scoped by
 * language, sect and user id. In every case it then emits the model and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.PersonalizedBookModel
import com.elritix.data.network.model.PersonalizedBookModelJsonAdapter
import io.reactivex.Emitter

private class PersonalizedBookListSuccess(
    private val lastBookId: String,
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val emitter: Emitter<PersonalizedBookModel>
) : Function1<PersonalizedBookModel, Unit> {
    override fun invoke(personalizedBookModel: PersonalizedBookModel) {
        // only the first page is cached
        if (lastBookId.isEmpty()) {
            repository.run {
                val handler = coreStore.handler
                val time = System.currentTimeMillis()
                val userId = coreStore.userId.toString()
                val lang = handler.getString("system:lang")
                val json = PersonalizedBookModelJsonAdapter(handler.client.moshi())
                    .toJson(personalizedBookModel)
                // For lang "en", sect 1 and user 42, the keys are
                // en:store_personalized_recommend_time1_42 and
                // en:store_personalized_recommend1_42.
                handler.putTime(time, "$lang:store_personalized_recommend_time${sect}_$userId")
                handler.putString("$lang:store_personalized_recommend${sect}_$userId", json)
            }
        }
        emitter.onNext(personalizedBookModel)
        emitter.onComplete()
    }
}
