/*
 * On a failed store-recommend fetch, errors only when a refresh was requested and the held list is
 * null or empty. Otherwise it completes without emitting any item, so subscribers receive no list
 * on this path.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Emitter

private class GetStoreRecommendError(
    private val recommend: List<StoreRecommendModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        if (recommend.isNullOrEmpty() && refresh) {
            emitter.onError(throwable)
        } else {
            emitter.onComplete()
        }
    }
}
