package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A gift pack on sale.
 */
@JsonClass(generateAdapter = true)
data class GiftPackItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "count") val count: Int = 0
)
