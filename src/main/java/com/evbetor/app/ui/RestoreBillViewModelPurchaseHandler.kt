/*
 * Finishes a completed purchase on the payment client registered for the result's channel; a
 * channel with no client is skipped.
 */
package com.evbetor.app.ui

import payment.model.PurchaseResult

class RestoreBillViewModelPurchaseHandler(
    private val viewModel: RestoreBillViewModel
) : (PurchaseResult) -> Unit {
    override fun invoke(response: PurchaseResult) {
        viewModel.clients[response.channel]?.let { client ->
            client.finishPurchase(response.token, response.skuId)
        }
    }
}
