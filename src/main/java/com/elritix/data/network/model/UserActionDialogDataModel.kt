/*
 * Carries an expiry value and a map of popups keyed by string, both defaulting when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserActionDialogDataModel(
    @Json(name = "expire_time") val expireTime: Int = 0,
    @Json(name = "pops") val pops: Map<String, UserActionPopModel> = mutableMapOf()
)
