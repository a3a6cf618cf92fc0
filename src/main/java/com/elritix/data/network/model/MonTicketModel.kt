package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reader's monthly tickets. The field name is a single letter as the mapper reads it.
 */
@JsonClass(generateAdapter = true)
data class MonTicketModel(
    @Json(name = "count") val a: Int = 0
)
