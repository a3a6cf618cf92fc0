/*
 * On failure, completes when the held model has books; a null or empty books list passes the error
 * on.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel
import io.reactivex.Emitter

internal class RecommendCacheErrorHandler(
    private val recommend: RecommendModel,
    private val emitter: Emitter<RecommendModel>,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (recommend.books?.isNotEmpty() == true) emitter.onComplete() else emitter.onError(error)
    }
}
