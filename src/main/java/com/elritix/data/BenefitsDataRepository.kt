package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.network.request.WelfareReceiveModel
import mapper.toDomain
import mapper.toBenefits
import mapper.toRecommendResult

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

    /** The reader's usable coupons (user_status 1), from offset, at most limit of them. */
    fun validCouponList(offset: Int, limit: Int) = couponList(1, offset, limit)

    /** The reader's expired and used coupons (user_status 2), from offset, at most limit of them. */
    fun loseCouponList(offset: Int, limit: Int) = couponList(2, offset, limit)

    private fun couponList(userStatus: Int, offset: Int, limit: Int) =
        coreStore.network.api.getBenefitsCardList(userStatus, offset, limit)
            .compose(ExceptionTransform.applySingle())
            .map { page ->
                page.list.map {
                    app.bookstore.model.BenefitsCard(
                        it.id, it.name, it.desc, it.shortDesc, it.iconUrl, it.startTime, it.endTime,
                        it.status, it.usingButton, it.usingDesc
                    )
                }
            }

    fun finishBenefits() =
        coreStore.network.api.taskFinish(17)
            .map { it.toDomain() }
            .compose(ExceptionTransform.applySingle())

    fun listBenefitsNewReuse() =
        coreStore.network.api.getWelfareInfo()
            .compose(ExceptionTransform.applySingle())
            .map { it.toDomain() }

    /** The benefits page: every task and the banner. */
    fun listBenefits() =
        coreStore.network.api.getWelfareInfo()
            .compose(ExceptionTransform.applySingle())
            .map { it.toBenefits() }

    /** The lottery page: whether today's card was drawn, and the books it recommends. */
    fun lotteryInfo() =
        coreStore.network.api.getLotteryInfo()
            .compose(ExceptionTransform.applySingle())
            .map { it.drawn to it.toRecommendResult() }

    /** Draws today's card at the picked position; the prize goes to the reader's premium. */
    fun drawLottery(position: Int) =
        coreStore.network.api.drawLottery(position)
            .doOnSuccess { coreStore.refreshUser() }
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

    fun checkIn(flag: Int?) = run {
        // Falls back to the section stored in the local cache
        val rId = flag ?: coreStore.cache.currentSection()
        coreStore.network.api.getSignInReward(rId, 0)
            .doOnSuccess { coreStore.refreshUser() }
            .compose(ExceptionTransform.applySingle())
            .map { it.toDomain() }
    }

    /** Checks in for today in the current section, without the ad bonus. */
    fun finishSignNoGift() =
        coreStore.network.api.getSignInReward(coreStore.cache.currentSection(), 0)
            .doOnSuccess { coreStore.refreshUser() }
            .compose(ExceptionTransform.applySingle())
            .map { it.toDomain() }

    /** Receives the reward of a finished task. */
    fun finishMission(id: Int) =
        coreStore.network.api.receiveWelfare(WelfareReceiveModel(intArrayOf(id)))
            .doOnSuccess { coreStore.refreshUser() }
            .compose(ExceptionTransform.applySingle())

    /** Receives the rewards of several finished tasks at once. */
    fun finishMissions(ids: List<Int>) =
        coreStore.network.api.receiveWelfare(WelfareReceiveModel(ids.toIntArray()))
            .doOnSuccess { coreStore.refreshUser() }
            .compose(ExceptionTransform.applySingle())

    /** Reports a task as done, so its reward can be received. */
    fun finishTask(id: Int) =
        coreStore.network.api.taskFinish(id)
            .compose(ExceptionTransform.applySingle())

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
