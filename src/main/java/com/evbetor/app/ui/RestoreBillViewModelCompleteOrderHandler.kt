/*
 * Sends a purchase order to the repository to be completed and copies the order's channel onto the
 * successful result.
 */
package com.evbetor.app.ui

import io.reactivex.SingleSource
import payment.model.PurchaseResult
import purchase.PurchaseOrder

class RestoreBillViewModelCompleteOrderHandler(private val viewModel: RestoreBillViewModel) :
    (PurchaseOrder) -> SingleSource<PurchaseResult> {
    override fun invoke(order: PurchaseOrder): SingleSource<PurchaseResult> {
        // The prefix test is case-sensitive: a channel starting with "huawei" takes the Huawei
        // call with the channel passed along, while "Huawei" or any other channel takes the
        // general call.
        return if (order.channel.startsWith("huawei")) {
            viewModel.repository.completeHuaweiOrder(
                order.packageName,
                order.sku,
                order.purchaseToken,
                order.orderId,
                null,
                order.channel
            )
                .doOnSuccess { it.channel = order.channel }
        } else {
            viewModel.repository.completeOrder(
                order.packageName,
                order.sku,
                order.purchaseToken,
                order.orderId,
                null
            )
                .doOnSuccess { it.channel = order.channel }
        }
    }
}
