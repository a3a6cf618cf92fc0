package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A dedicated coupon offer: its book, event and the coupon or voucher granted.
 */
@JsonClass(generateAdapter = true)
data class DedicatedDataModel(
    @Json(name = "book") val book: DedicatedBookModel? = null,
    @Json(name = "event") val event: DedicatedEventModel? = null,
    @Json(name = "coupon_info") val couponInfo: DedicatedCouponModel? = null,
    @Json(name = "voucher_info") val voucherInfo: DedicatedCouponModel? = null
)
