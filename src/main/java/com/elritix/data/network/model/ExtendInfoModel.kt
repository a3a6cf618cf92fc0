/*
 * Moshi model of like and collect flags, each false when its JSON key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtendInfoModel(
    @Json(name = "is_like") val isLike: Boolean = false,
    @Json(name = "is_collect") val isCollect: Boolean = false
)
