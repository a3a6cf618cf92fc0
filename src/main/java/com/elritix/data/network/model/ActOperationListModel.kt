package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The operation slots of one position and how many to show.
 */
@JsonClass(generateAdapter = true)
data class ActOperationListModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "list") val list: List<ActOperationModel> = emptyList(),
    @Json(name = "total") val total: Int = 0
)
