/*
 * Holds welfare detail entries and a total taken as sent, not counted from the list; missing keys
 * give an empty list and 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserWelfareModel(
    @Json(name = "list")
    val list: List<UserWelfareDetailModel> = emptyList(),
    @Json(name = "total")
    val total: Int = 0
)
