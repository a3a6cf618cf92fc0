package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import io.reactivex.Single

class TrackingDataRepository(val store: CoreStore) {

    /**
     * Reports where the install came from. Errors reach the caller resolved; on success only the
     * reply's message is emitted.
     */
    fun reportInstallReferrer(referrer: String, type: String): Single<String> =
        store.network.api.installReferrer(referrer, type)
            .compose(ExceptionTransform.transformer())
            .map { model -> model.desc }

    fun reportInstallReferrerV2(referrer: String, type: String) = reportInstallReferrer(referrer, type)
}
