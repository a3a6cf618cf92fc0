package com.elritix.data

import com.elritix.data.network.model.AdsConfigsModel

class AdsConfigRepository(
    @JvmField val coreStore: CoreStore
) {
    fun fetchAdsConfig(): io.reactivex.internal.operators.single.e<AdsConfigsModel> {
        val rep = coreStore.network
        // Any VIP level above zero requests configs with argument 0. Level zero or below uses the
        // unlogged-in endpoint.
        val isVip = coreStore.getVipLevel() > 0
        val source: gi.x_2<AdsConfigsModel> = if (isVip) {
            rep.api.getAdsConfigs(0)
        } else {
            rep.api.getUnloginAdsConfigs()
        }
        val wrapped = io.reactivex.internal.operators.single.f_2(source, li.g_2<Throwable, gi.a0_2<AdsConfigsModel>> {
            // Every upstream failure is rethrown as DataException, keeping the original as its
            // cause.
            throw DataException(cause = it)
        }, 2)
        val saved = io.reactivex.internal.operators.single.e(wrapped, li.h_2<AdsConfigsModel> {
            coreStore.saveAdsConfigs(it)
        }, 1)
        return io.reactivex.internal.operators.single.e(saved, li.h_2<Throwable> {
            it.logStackTrace()
        }, 0)
    }
}
