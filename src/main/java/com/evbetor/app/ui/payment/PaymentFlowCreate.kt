/*
 * Sends an order-creation request for a checkout snapshot and accepts the server's answer only
 * while the flow still holds that same snapshot object. On success, currentOrder is replaced with
 * a copy that carries the server order id. Subscription orders are also queued in
 * PaymentHandler.pendingOrders, a PaymentEvent is stored and updates is signalled. Failures are
 * mapped through ApiErrorParser, reported and emitted as a PaymentErrorEvent.
 */
package com.evbetor.app.ui.payment

import kotlinx.coroutines.rx2.await
import payment.model.OrderInfo
import sl.PaymentApi
import ud.ApiErrorParser
import wb.AppGlobals
import java.util.concurrent.CancellationException

/**
 * Creates an order on the server for [snapshot] and, if the flow still holds that
 * snapshot for the current user, stores the resulting [PaymentFlow.pendingEvent].
 */
internal suspend fun PaymentFlow.createOrder(
    snapshot: OrderInfo,
    orderType: Int,
    country: String?,
    opcId: Int?,
    offer: String?,
) {
    try {
        // Subscription channels get no return URL and a final argument of 1, while other channels
        // get the return URL and 2.
        val isSubscription = OrderValidator.isSubscription(snapshot.channel)
        val serverOrder = PaymentApi.createOrder(
            api,
            snapshot.sku,
            snapshot.channel,
            orderType,
            snapshot.source.takeIf { it.isNotBlank() },
            snapshot.spreadInfo,
            country,
            opcId,
            if (!isSubscription) "exampleapp://callback/pay/return" else null,
            if (isSubscription) 1 else 2,
        ).await()
        // This is an identity comparison, so if another checkout replaced or cleared currentOrder
        // during the await, the reply is dropped silently.
        if (currentOrder !== snapshot) return

        // If the user changed while the request was in flight, the order is cleared instead of
        // being kept.
        if (snapshot.userId != AppGlobals.currentUserId()) {
            clearCurrentOrder()
            return
        }

        // Validates the order returned by the server against the snapshot.
        check(serverOrder.orderId.isNotBlank())
        check(serverOrder.sku.isBlank() || serverOrder.sku == snapshot.sku)

        val resolved = snapshot.copy(orderId = serverOrder.orderId)
        currentOrder = resolved
        if (OrderValidator.isSubscription(resolved.channel)) PaymentHandler.pendingOrders.add(resolved)
        pendingEvent = PaymentEvent(serverOrder, resolved, offer)
        updates.value = Unit
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not reported as a payment error.
        throw e
    } catch (e: Exception) {
        // Errors from a stale request emit nothing.
        if (currentOrder !== snapshot) return
        val resolved = ApiErrorParser.resolve(e)
        reportErrorCode(resolved.code.toString())
        emit(PaymentErrorEvent(snapshot.userId, resolved.code, resolved.desc))
    }
}
