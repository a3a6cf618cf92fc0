package sku

import group.deny.platform_api.payment.SkuType

/** A store product to look up: its id and how it is sold. */
data class SkuQuery(val skuId: String, val type: SkuType)
