package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A page of the events list.
 */
@JsonClass(generateAdapter = true)
data class ActAllListModel(
    @Json(name = "list") val list: List<ActOperationModel> = emptyList(),
    @Json(name = "next_id") val nextId: Int = 0
)
