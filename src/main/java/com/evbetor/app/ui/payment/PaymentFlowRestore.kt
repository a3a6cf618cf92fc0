/*
 * Gathers unfinished purchases and hands them to applyRestored while the requesting user is still
 * current. A manual request queries every channel. An automatic request with a match queries only
 * the match's channel, or uses the pending purchase from OrderValidator directly when one exists.
 * Afterwards isRestoring is reset, the user's order is cleared if no fulfillment is pending, and
 * updates is signalled.
 */
package com.evbetor.app.ui.payment

import payment.model.OrderInfo
import ud.ApiErrorParser
import wb.AppGlobals
import java.util.concurrent.CancellationException

/**
 * Restores unfinished purchases, either on a manual restore request or for the
 * given checkout, and hands them to the flow.
 */
internal suspend fun PaymentFlow.restore(
    match: OrderInfo?,
    isManual: Boolean,
    userId: Int,
    scene: PaymentScene,
) {
    try {
        val selectedHandler = OrderValidator.pendingPurchase(match)
        val handlers = if (!isManual && match != null) {
            channels.filterKeys { it == match.channel }
        } else {
            channels
        }
        val purchases = if (selectedHandler != null && !isManual) {
            listOf(selectedHandler)
        } else {
            OrderValidator.queryPurchases(handlers)
        }

        // Reset preloaded order on new restore request
        preloadedOrder = null

        if (AppGlobals.currentUserId() == userId) {
            if (purchases.isEmpty()) {
                if (isManual) {
                    emit(RestoreEvent(userId))
                } else if (match != null) {
                    // An empty result emits RestoreEvent for a manual request, or code 9131 for a
                    // matched checkout.
                    emit(PaymentErrorEvent(userId, 9131, null))
                }
            }
            // The match becomes the current order only when no checkout is active and it belongs
            // to the current user, and it is queued in pendingOrders.
            if (currentOrder == null && match != null) {
                if (currentOrder == null && match.userId == AppGlobals.currentUserId()) {
                    currentOrder = match
                    PaymentHandler.pendingOrders.add(match)
                }
            }
            applyRestored(purchases, scene)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val resolved = ApiErrorParser.resolve(e)
        // On failure the match becomes preloadedOrder, even when the match is null.
        preloadedOrder = match
        emit(PaymentErrorEvent(userId, resolved.code, resolved.desc))
    } finally {
        isRestoring = false
        if (currentOrder?.userId == userId && fulfilledTokens.isEmpty()) clearCurrentOrder()
        updates.value = Unit
    }
}
