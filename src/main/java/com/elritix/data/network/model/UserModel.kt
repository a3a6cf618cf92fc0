/*
 * Holds a user's account fields read from JSON through a Moshi-generated adapter that maps each
 * snake_case key to a property.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is a plain class, not a data class, so equality is by reference and there is no copy(). A
 * missing key takes its default: userIdentity becomes 2 and the other numbers 0. A JSON null on
 * any of these non-null properties makes the adapter throw.
 */
@JsonClass(generateAdapter = true)
class UserModel(
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "user_nick")
    val nick: String = "",
    @Json(name = "user_avatar")
    val avatar: String = "",
    @Json(name = "user_mobile")
    val mobile: String = "",
    @Json(name = "user_email")
    val email: String = "",
    @Json(name = "user_email_verify")
    val userEmailVerify: Int = 0,
    @Json(name = "user_reg_time")
    val userRegTime: Long = 0,
    @Json(name = "user_vip_level")
    val userVipLevel: Int = 0,
    @Json(name = "user_vip_time")
    val userVipTime: Long = 0L,
    @Json(name = "user_vip_expiry")
    val userVipExpiry: Long = 0L,
    @Json(name = "user_coin")
    val userCoin: Int = 0,
    @Json(name = "user_premium")
    val userPremium: Int = 0,
    @Json(name = "dedicated_premium")
    val dedicatedPremium: Int = 0,
    @Json(name = "sign_in")
    val signIn: Boolean = false,
    @Json(name = "follow_author_number")
    val followAuthorNumber: Int = 0,
    @Json(name = "first_login")
    val firstLogin: Boolean = false,
    @Json(name = "user_identity")
    val userIdentity: Int = 2,
    @Json(name = "user_length")
    val userLength: Int = 0,
)
