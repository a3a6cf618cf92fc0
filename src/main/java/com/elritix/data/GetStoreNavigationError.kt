/*
 * On a failed navigation fetch, raises the error only when a refresh was requested and the held
 * navigation list is null or empty. Every other case emits an empty list, not the held items, and
 * completes.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreNavigationModel
import io.reactivex.Emitter

private class GetStoreNavigationError(
    private val navigation: List<StoreNavigationModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<StoreNavigationModel>>
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        if (navigation.isNullOrEmpty() && refresh) {
            emitter.onError(throwable)
        } else {
            emitter.onNext(emptyList())
            emitter.onComplete()
        }
    }
}
