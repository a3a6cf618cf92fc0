/*
 * Holds one genre entry decoded by a Moshi-generated adapter, and missing keys fall back to zero
 * or empty strings.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GenreListModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "target_class_id") val targetClassId: Int = 0,
    @Json(name = "class_type") val classType: Int = 0,
    @Json(name = "image_url") val imageUrl: String = "",
)
