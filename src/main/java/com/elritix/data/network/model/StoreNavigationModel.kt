package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A shortcut button of the store page.
 */
@JsonClass(generateAdapter = true)
data class StoreNavigationModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "link") val link: String = "",
    @Json(name = "type") val type: String = ""
)
