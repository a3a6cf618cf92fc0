/*
 * Holds one tag's name and its is_same flag, each with a default when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AiTagModel(
    @Json(name = "is_same") val isSame: Boolean = false,
    @Json(name = "tag_name") val name: String = "",
)
