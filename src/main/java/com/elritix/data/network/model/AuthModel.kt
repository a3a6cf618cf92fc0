package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a sign-in: the user and the session token.
 */
@JsonClass(generateAdapter = true)
data class AuthModel(
    @Json(name = "user") val user: UserModel = UserModel(),
    @Json(name = "token") val token: String = "",
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "is_new") val isNew: Boolean = false
)
