package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of registering with email, password and nick.
 */
@JsonClass(generateAdapter = true)
data class EmailPasswordModel(
    @Json(name = "email") val email: String = "",
    @Json(name = "password") val password: String = "",
    @Json(name = "nick") val nick: String = ""
)
