package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The message shown after binding an account.
 */
@JsonClass(generateAdapter = true)
data class BindMessageModel(
    @Json(name = "desc") val message: String = ""
)
