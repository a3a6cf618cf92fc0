package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A label of a preference group.
 */
@JsonClass(generateAdapter = true)
data class ItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "count") val count: Int = 0,
    @Json(name = "type") val type: Int = 0,
    /** 1 when the reader's saved preferences hold this label. */
    @Json(name = "is_checked") val isChecked: Int = 0
)
