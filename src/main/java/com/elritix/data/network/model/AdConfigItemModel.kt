package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One ad placement: status 1 means enabled; url is the ad unit or link.
 */
@JsonClass(generateAdapter = true)
data class AdConfigItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "url") val url: String = "",
    @Json(name = "type") val type: Int = 0
)
