package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.network.request.WelfareReceiveModel

/**
 * Every call that grants or spends something refreshes the user once the network call succeeds.
 * This runs before the exception transform, so the refresh follows the raw response.
 */
class BenefitsDataRepository(val coreStore: CoreStore) {

    fun requestSplashActOperation() =
        coreStore.network.api.getPopoutAdsConfigs(17)
            .compose(ExceptionTransform.applySingle())
            .map { it.toDomain() }

    /**
     * Cached through RxStore under a key for each retentionId. Unlike the other calls here, this
     * one skips the exception transform and the domain mapping.
     */
    fun requestActOperation(retentionId: Int) =
        RxStore.load("act_operation:$retentionId") {
            coreStore.network.api.getPopoutAdsConfigs(retentionId)
        }

    /**
     * Pages through all operations ten at a time, with nextId as the cursor.
     */
    fun requestActOperationAll(nextId: String) =
        coreStore.network.api.getPurchaseActivities(nextId, 10)
            .compose(ExceptionTransform.applySingle())
            .map { it.toDomain() }

    fun requestBenefits(id: Int) =
        coreStore.network.api.receiveWelfare(WelfareReceiveModel(arrayListOf(id).toIntArray()))
            .doOnSuccess { coreStore.refreshUser() }
            .compose(ExceptionTransform.applySingle())
            .map { it.toDomain() }

    /**
     * An empty list still sends the request, with an empty array.
     */
    fun requestBenefits(ids: List<Int>) =
        coreStore.network.api.receiveWelfare(WelfareReceiveModel(ids.toIntArray()))
            .doOnSuccess { coreStore.refreshUser() }
            .compose(ExceptionTransform.applySingle())
            .map { it.toDomain() }

    fun requestBenefitsCardList(
        type: Int,
        start: Int?,
        num: Int?
    ) =
        coreStore.network.api.getBenefitsCardList(type, start, num)
            .compose(ExceptionTransform.applySingle())
            .map { it.toDomain() }

    fun finishBenefits() =
        coreStore.network.api.taskFinish(17)
            .map { it.toDomain() }
            .compose(ExceptionTransform.applySingle())

    fun listBenefitsNewReuse() =
        coreStore.network.api.getWelfareInfo()
            .compose(ExceptionTransform.applySingle())
            .map { it.toDomain() }

    fun finishReuseBenefits(flag: Int) =
        coreStore.network.api.taskFinishReuse(flag)
            .map { it.toDomain() }
            .compose(ExceptionTransform.applySingle())

    fun listSign() =
        coreStore.network.api.getContinuousSignInfo()
            .compose(ExceptionTransform.applySingle())
            .map { it.toDomain() }

    fun checkIn(flag: Int?): Any {
        // Falls back to the section stored in the local cache
        val rId = flag ?: coreStore.cache.currentSection()
        return coreStore.network.api.getSignInReward(rId, 0)
            .doOnSuccess { coreStore.refreshUser() }
            .compose(ExceptionTransform.applySingle())
            .map { it.toDomain() }
    }

    fun useCoupon(id: Int) =
        coreStore.network.api.useCoupon(id)
            .doOnSuccess { coreStore.refreshUser() }
            .compose(ExceptionTransform.applySingle())
            .map { it.toDomain() }

    fun requestReuseBenefits(id: Int) =
        coreStore.network.api.receiveWelfareReuse(WelfareReceiveModel(arrayListOf(id).toIntArray()))
            .doOnSuccess { coreStore.refreshUser() }
            .compose(ExceptionTransform.applySingle())
            .map { it.toDomain() }
}
