/*
 * Declares the two-property payload that UserActionPopModelJsonAdapter reads and writes, with
 * defaults for keys that are missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserActionPopModel(
    @Json(name = "runtime") val runtime: Boolean = false,
    @Json(name = "actions") val actions: MutableMap<String, UserActionPopActionDetailModel> = mutableMapOf()
)
