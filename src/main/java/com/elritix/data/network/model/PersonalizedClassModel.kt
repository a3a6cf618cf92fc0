package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A genre offered on the preference page; recommend 1 marks a suggested one.
 */
@JsonClass(generateAdapter = true)
data class PersonalizedClassModel(
    @Json(name = "class_id") val classId: Int = 0,
    @Json(name = "class_name") val className: String = "",
    @Json(name = "recommend") val recommend: Int = 0
)
