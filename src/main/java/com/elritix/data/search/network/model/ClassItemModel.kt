/*
 * One class entry; ClassItemModelJsonAdapter requires both class_id and class_name and rejects
 * absent or null values.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClassItemModel(
    @Json(name = "class_id")
    val classId: Int,

    @Json(name = "class_name")
    val className: String
)
