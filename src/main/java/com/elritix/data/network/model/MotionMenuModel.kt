package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An entry of the account page's menu. status 1 shows a red dot.
 */
@JsonClass(generateAdapter = true)
data class MotionMenuModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "sort") val sort: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "tag") val tag: String = ""
)
