/*
 * Describes one premium entry read from JSON: coin and remaining counts, create and end times as
 * Long, a type, status and description, plus the action_name text kept as buttonText beside an
 * action string and a book name.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys fall back to these defaults, but Moshi's generated adapter rejects an explicit null
 * for these non-null types.
 */
@JsonClass(generateAdapter = true)
class PremiumModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "premium_coin")
    val premiumCoin: Int = 0,
    @Json(name = "premium_remain")
    val premiumRemain: Int = 0,
    @Json(name = "premium_create")
    val premiumCreate: Long = 0L,
    @Json(name = "premium_end")
    val premiumEnd: Long = 0L,
    @Json(name = "type")
    val type: String = "",
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "action_name")
    val buttonText: String = "",
    @Json(name = "action")
    val action: String = "",
    @Json(name = "book_name")
    val bookName: String = "",
)
