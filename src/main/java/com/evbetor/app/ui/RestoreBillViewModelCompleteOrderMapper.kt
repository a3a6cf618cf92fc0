/*
 * Copies an order, but swaps in the repository's most recent order id for the same sku and
 * channel, or an empty string when there is none.
 */
package com.evbetor.app.ui

import purchase.PurchaseOrder

class RestoreBillViewModelCompleteOrderMapper(private val viewModel: RestoreBillViewModel) :
    (PurchaseOrder) -> PurchaseOrder {
    override fun invoke(order: PurchaseOrder): PurchaseOrder = PurchaseOrder(
        packageName = order.packageName,
        sku = order.sku,
        purchaseToken = order.purchaseToken,
        orderId = viewModel.repository.getRecentOrderId(
            skuId = order.sku,
            channel = order.channel
        ).orEmpty(),
        channel = order.channel
    )
}
