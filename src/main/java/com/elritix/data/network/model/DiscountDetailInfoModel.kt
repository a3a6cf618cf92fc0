package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The discount card page: the product, price and discount, what it saves, its rules, ranking, privileges, banner and recommended books. Field names are single letters as the mapper reads them.
 */
@JsonClass(generateAdapter = true)
data class DiscountDetailInfoModel(
    @Json(name = "product_id") val a: String = "",
    @Json(name = "price") val b: Int = 0,
    @Json(name = "currency_code") val c: String = "",
    @Json(name = "discount") val d: Int = 0,
    @Json(name = "discount_desc") val e: String = "",
    @Json(name = "is_bought") val f: Boolean = false,
    @Json(name = "expiry_time") val g: Long = 0,
    @Json(name = "average_reduction") val h: String = "",
    @Json(name = "total_reduction_coin") val i: Int = 0,
    @Json(name = "total_replace_text") val j: String = "",
    @Json(name = "buy_image_url") val k: String = "",
    @Json(name = "bought_image_url") val l: String = "",
    @Json(name = "rule_desc") val m: String = "",
    @Json(name = "discount_rank") val n: List<DiscountRankModel> = emptyList(),
    @Json(name = "privileges") val o: List<PrivilegeModel> = emptyList(),
    @Json(name = "banner") val p: DiscountBannerModel = DiscountBannerModel(),
    @Json(name = "recommends") val q: StoreRecommendModel = StoreRecommendModel()
)
