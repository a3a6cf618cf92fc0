/*
 * Groups the purchasable products with an optional banner, a new-user countdown and a product id
 * for a recall dialog; the banner stays null when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseWithBannerModel(
    @Json(name = "data")
    val data: List<PurchaseProductModel> = emptyList(),
    @Json(name = "banner")
    val banner: LinkBannerModel? = null,
    @Json(name = "new_user_countdown")
    val newUserEventCountdown: Int = 0,
    @Json(name = "new_user_recall_dialog_product_id")
    val newUserRecallDialogProductId: String = "",
)
