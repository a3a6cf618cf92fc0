package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The sign-in accounts bound to the user.
 */
@JsonClass(generateAdapter = true)
data class BindAccountModel(
    @Json(name = "list") val accounts: List<BindAccountItemModel> = emptyList()
)
