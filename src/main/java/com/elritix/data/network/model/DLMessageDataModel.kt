package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The message categories and messages of the message center.
 */
@JsonClass(generateAdapter = true)
data class DLMessageDataModel(
    @Json(name = "types") val types: List<MessageItemModel> = emptyList(),
    @Json(name = "list") val messages: List<DLMessageModel> = emptyList()
)
