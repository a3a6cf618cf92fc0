/*
 * Verifies a completed purchase through the handler chosen for the user and purchase, then
 * finishes it and emits the outcome, ignoring results once the active user has changed. A non-200
 * response finishes the purchase as failed and emits a PaymentErrorEvent. Success binds the
 * googleplay channel, confirms the transaction with PurchaseTracker and tracks revenue if it is
 * confirmed. On every exit, including early returns, the token leaves fulfilledTokens.
 */
package com.evbetor.app.ui.payment

import im.Purchase
import payment.model.OrderInfo
import ud.ApiErrorParser
import wb.AppGlobals
import java.util.concurrent.CancellationException

/**
 * Fulfills a purchase with the server through its [PaymentHandler], finishes the
 * purchase and emits the result as UI events.
 */
internal suspend fun PaymentFlow.fulfill(
    target: OrderInfo?,
    scene: PaymentScene,
    userId: Int,
    purchase: Purchase,
    fulfillToken: String,
    originating: OrderInfo,
) {
    // Falls back to the scene's product id when there is no target order.
    val productId = target?.productId ?: scene.productId
    try {
        val handler = OrderValidator.handlerFor(userId, purchase)
        val response = handler.verify(scene.context.packageName, target?.source, target?.orderId)
        if (userId != AppGlobals.currentUserId()) return

        if (response.code != 200) {
            finishPurchase(purchase, target, scene, productId, false, response.code.toString()) { _, _ -> }
            emit(PaymentErrorEvent(userId, response.code, response.message))
            return
        }

        handler.bindChannel(channels["googleplay"])
        // The handler is completed only once.
        if (!handler.handled) {
            // Set before confirming, so a later call with the same handler skips both confirmation
            // and FulfillEvent.
            handler.handled = true
            val isConfirmed = PurchaseTracker.confirmPurchase(
                scene.context,
                response.transactionId,
                true,
                userId,
            )
            // Revenue is tracked only after a successful confirmation, but FulfillEvent is emitted
            // either way.
            if (isConfirmed) {
                finishPurchase(purchase, target, scene, productId, true, null) { amount, currency ->
                    PurchaseTracker.trackRevenue(amount, currency, target?.source ?: scene.source)
                }
            }
            emit(FulfillEvent(userId, response, target?.source))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (userId == AppGlobals.currentUserId()) {
            // The target is kept as preloadedOrder after a failure.
            target?.let { preloadedOrder = it }
            val resolved = ApiErrorParser.resolve(e)
            finishPurchase(purchase, target, scene, productId, false, resolved.code.toString()) { _, _ -> }
            emit(PaymentErrorEvent(userId, resolved.code, resolved.desc))
        }
    } finally {
        fulfilledTokens.remove(fulfillToken)
        // The identity check and the empty token set stop a newer checkout or another pending
        // fulfillment from being cleared.
        if (currentOrder === originating && fulfilledTokens.isEmpty()) clearCurrentOrder()
        updates.value = Unit
    }
}
