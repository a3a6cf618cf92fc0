package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The quick entries of the events page, by position.
 */
@JsonClass(generateAdapter = true)
data class ActQuickMapModel(
    @Json(name = "list") val entries: Map<String,ActOperationModel> = emptyMap()
)
