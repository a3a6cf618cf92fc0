/*
 * Fetches the ads configuration from the network, choosing the request by the stored VIP level,
 * saves a successful result through CoreStore and reports when that saved copy was last written.
 */
package com.elritix.data

import com.elritix.data.network.model.AdsConfigsModel

class AdsConfigRepository(
    @JvmField val coreStore: CoreStore
) {
    fun fetchAdsConfig(): io.reactivex.Single<AdsConfigsModel> {
        val rep = coreStore.network
        val isVip = coreStore.getVipLevel() > 0
        // Any VIP level above zero takes the list request with argument 0; a level of 0 or below
        // takes the initial list.
        val source: io.reactivex.Single<AdsConfigsModel> = if (isVip) {
            rep.api.getAdsConfigList(0)
        } else {
            rep.api.getInitAdsConfigList()
        }
        // Throwing inside the resume function turns every upstream error into a DataException, so
        // the save below runs only on success and the error log sees the wrapped exception.
        val wrapped = source.onErrorResumeNext(io.reactivex.functions.Function<Throwable, io.reactivex.SingleSource<AdsConfigsModel>> {
            throw DataException(cause = it)
        })
        val saved = wrapped.doOnSuccess(io.reactivex.functions.Consumer<AdsConfigsModel> {
            coreStore.saveAdsConfigs(it)
        })
        return saved.doOnError(io.reactivex.functions.Consumer<Throwable> {
            it.logStackTrace()
        })
    }

    /** When the kept ads configs were last saved (ms), 0 before the first sync. */
    fun getAdsConfigUpdateTime(): Long = coreStore.cache.getLongPref(0L, "ads_configs:time")
}
