/*
 * Fallback for a failed new-user recommend fetch. A non-empty held list is emitted followed by
 * completion; a null or empty one propagates the throwable through onError.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Emitter

private class GetNewUserStoreRecommendError(
    private val recommend: List<StoreRecommendModel>?,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        if (recommend.isNullOrEmpty()) {
            emitter.onError(throwable)
        } else {
            emitter.onNext(recommend)
            emitter.onComplete()
        }
    }
}
