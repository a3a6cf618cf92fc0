/*
 * Uses the same JSON keys as GenreListModel, but target_class_id decodes to a String here, and as
 * a data class it compares by value.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenreModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "target_class_id") val targetClassId: String = "",
    @Json(name = "class_type") val classType: Int = 0,
    @Json(name = "image_url") val imageUrl: String = "",
)
