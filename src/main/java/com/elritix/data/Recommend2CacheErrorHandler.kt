/*
 * On failure, completes when the held model has books or when refresh is false; errors only for a
 * refresh with null or empty books.
 */
package com.elritix.data

import com.elritix.data.network.model.Recommend2Model
import io.reactivex.Emitter

internal class Recommend2CacheErrorHandler(
    private val recommend: Recommend2Model,
    private val refresh: Boolean,
    private val emitter: Emitter<Recommend2Model>,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (recommend.books?.isNotEmpty() == true || !refresh) emitter.onComplete() else emitter.onError(error)
    }
}
