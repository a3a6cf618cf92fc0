package com.elritix.data

import com.elritix.data.network.model.MessageModel

class TrackingDataRepository(val store: CoreStore) {

    /**
     * The first mapper rethrows any Throwable unchanged, so errors reach the caller as they came.
     * On success only MessageModel.message is emitted.
     */
    fun reportInstallReferrerV2(referrer: String, type: String) =
        store.network.api.reportInstallReferrer(referrer, type)
            .let { single ->
                single.doOnSuccess(RxMapper(23) { error: Throwable -> throw error })
            }
            .let { single -> com.google.android.gms.internal.ads.y_2.h(single) as io.reactivex.Single<*> }
            .let { single ->
                single.map(RxMapper(24) { model: MessageModel -> model.message })
            }
}
