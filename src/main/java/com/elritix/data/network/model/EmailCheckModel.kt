package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether an email is valid and free to use.
 */
@JsonClass(generateAdapter = true)
data class EmailCheckModel(
    @Json(name = "valid") val valid: Boolean = false,
    @Json(name = "registered") val registered: Boolean = false,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "exist") val exist: Boolean = false
)
