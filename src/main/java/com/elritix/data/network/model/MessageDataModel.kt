package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The categories and messages of the new message center.
 */
@JsonClass(generateAdapter = true)
data class MessageDataModel(
    @Json(name = "types") val a: List<NewMessageTypeModel> = emptyList(),
    @Json(name = "list") val b: List<NewMessageModel> = emptyList()
)
