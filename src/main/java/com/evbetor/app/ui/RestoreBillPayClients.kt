package com.evbetor.app.ui

import and.legendnovel.app.BuildConfig
import app.bookstore.model.PurchaseResponse
import com.elritix.data.PurchaseDataRepository
import io.reactivex.Observable
import io.reactivex.Single
import payment.model.PurchaseInfo
import payment.model.PurchaseResult
import group.deny.platform_api.payment.model.ActionStatus

/** A store the app takes payments through, under the channel name the server uses. */
enum class PayPlatform(val channel: String) {
    GOOGLE_PLAY("googleplay"),
    HUAWEI("huawei")
}

/** A store's payment client as the restore view model drives it. */
interface IPayClient<T> {
    val client: T

    /** Called once the server completed an order paid through this store; passes the answer on. */
    fun onPaymentComplete(response: PurchaseResponse): Observable<PurchaseResponse>

    /** Finishes (consumes) the store purchase, so the product can be bought again. */
    fun finishPurchase(purchaseToken: String, skuId: String)
}

/** An order to complete on the server: its id, the coupon used with it and the store it was paid through. */
data class CompleteOrderEvent(val orderId: String, val coupon: String?, val platform: PayPlatform)

/** The store token of the purchase the result is about ("" when none). */
val PurchaseResult.token: String get() = purchaseInfo?.purchaseToken.orEmpty()

/** Completes the kept order with this id through its store's verification. */
fun PurchaseDataRepository.completeOrder(orderId: String, coupon: String?): Single<PurchaseResponse> =
    Single.fromCallable { getPaymentOrders().first { it.orderId == orderId } }
        .flatMap { completeGooglePlay(BuildConfig.APPLICATION_ID, it.skuId, it.purchaseToken, orderId, coupon) }

/** Completes a Google Play purchase; the result carries the purchase to finish on the store. */
fun PurchaseDataRepository.completeOrder(
    packageName: String,
    sku: String,
    purchaseToken: String,
    orderId: String,
    originalChannel: String?
): Single<PurchaseResult> = completeGooglePlay(packageName, sku, purchaseToken, orderId, originalChannel)
    .map { it.toPurchaseResult(sku, purchaseToken) }

/** Completes a Huawei purchase (receipt: the channel's purchase data); the result as for Google Play. */
fun PurchaseDataRepository.completeHuaweiOrder(
    packageName: String,
    sku: String,
    purchaseToken: String,
    orderId: String,
    originalChannel: String?,
    receipt: String?
): Single<PurchaseResult> = completeHuaWei(packageName, sku, purchaseToken, orderId, originalChannel, receipt)
    .map { it.toPurchaseResult(sku, purchaseToken) }

/** The most recent kept order of this product and channel, or null when none is kept. */
fun PurchaseDataRepository.getRecentOrderId(skuId: String, channel: String): String? =
    getPaymentOrders().lastOrNull { it.skuId == skuId && it.channel == channel }?.orderId

private fun PurchaseResponse.toPurchaseResult(sku: String, purchaseToken: String) = PurchaseResult(
    if (code == 200) ActionStatus.SUCCESS else ActionStatus.UNKNOWN_ERROR,
    sku,
    PurchaseInfo(sku, purchaseToken, orderId, false),
    errorMsg = desc.takeIf { code != 200 },
    errorCode = code.toString()
)
