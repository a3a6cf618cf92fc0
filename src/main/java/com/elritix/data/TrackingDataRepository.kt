package com.elritix.data

import com.elritix.common.network.model.MessageModel

class TrackingDataRepository(val store: CoreStore) {

    /**
     * The first mapper rethrows any Throwable unchanged, so errors reach the caller as they came.
     * On success only MessageModel.message is emitted.
     */
    fun reportInstallReferrerV2(referrer: String, type: String) =
        store.network.api.reportInstallReferrer(referrer, type)
            .let { single ->
                io.reactivex.internal.operators.single.e(
                    single,
                    RxMapper(23) { error: Throwable -> throw error },
                    1
                )
            }
            .let { single -> com.google.android.gms.internal.ads.y_2.h(single) as gi.x_2<*> }
            .let { single ->
                io.reactivex.internal.operators.single.f_2(
                    single,
                    RxMapper(24) { model: MessageModel -> model.message },
                    2
                )
            }
}
