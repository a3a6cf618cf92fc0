/*
 * On a failed banner fetch, errors only when the held banner list is null or empty and a refresh
 * was asked for. Otherwise it emits an empty list and completes; the held banners are not
 * re-emitted.
 */
package com.elritix.data

import com.elritix.data.network.model.BannerModel
import io.reactivex.Emitter

private class GetStoreBannerError(
    private val banner: List<BannerModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<BannerModel>>
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        if (banner.isNullOrEmpty() && refresh) {
            emitter.onError(throwable)
        } else {
            emitter.onNext(emptyList())
            emitter.onComplete()
        }
    }
}
