package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An operation slot (event banner, splash, pop-up) as the server sends it. cancelRect and confirmRect are the tap areas of a pop-up image, as fractions of its size.
 */
@JsonClass(generateAdapter = true)
data class ActOperationModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "group_id") val groupId: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0,
    @Json(name = "end_time") val endTime: Long = 0,
    @Json(name = "update_time") val updateTime: Long = 0,
    @Json(name = "pop_position") val popPosition: String = "",
    @Json(name = "pop_type") val popType: Int = 0,
    @Json(name = "pop_relation_id") val popRelationId: Int = 0,
    @Json(name = "image") val image: String = "",
    @Json(name = "cancel_rect") val cancelRect: List<Float> = emptyList(),
    @Json(name = "confirm_rect") val confirmRect: List<Float> = emptyList(),
    @Json(name = "type") val type: Int = 0
)
