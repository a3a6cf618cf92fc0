/*
 * Requests consumable product details for a list of ids, asking only once for each distinct id.
 */
package com.evbetor.app.ui.payment

import group.deny.platform_api.payment.SkuType
import hm.PaymentHandler
import hm.ProductRequest
import im.ProductDetail

private suspend fun PaymentHandler.fetchRechargeProducts(ids: List<String>): List<ProductDetail> {
    // toSet keeps first-seen order, so ["a","b","a"] becomes ["a","b"].
    return ids.toSet().toList().let { normalizedIds ->
        fetchProducts( normalizedIds.map { id -> ProductRequest(id, SkuType.CONSUMABLE,null) })
    }
}
