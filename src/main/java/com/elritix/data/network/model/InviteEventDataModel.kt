/*
 * Invite event id, name, description and image string, each defaulting when its key is absent; not
 * a data class, so instances compare by identity.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InviteEventDataModel(
    @Json(name = "event_id") val eventId: Int = 0,
    @Json(name = "event_name") val eventName: String = "",
    @Json(name = "event_desc") val eventDesc: String = "",
    @Json(name = "event_img") val eventImg: String = ""
)
