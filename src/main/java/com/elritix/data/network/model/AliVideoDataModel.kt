/*
 * Describes a video read from JSON: two identifiers, video and cover URLs, two caption URLs, pixel
 * dimensions and an expiry value. Every field has a default, so missing keys give empty strings or
 * zero.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AliVideoDataModel(
    @Json(name = "ali_video_id")
    val aliVideoId: String = "",
    @Json(name = "ali_file_name_mp4")
    val aliFileNameMp4: String = "",
    @Json(name = "video_url")
    val videoUrl: String = "",
    @Json(name = "video_cover")
    val videoCover: String = "",
    @Json(name = "caption_url")
    val captionUrl: String = "",
    @Json(name = "caption_vtt_url")
    val captionVttUrl: String = "",
    @Json(name = "width")
    val videoWidth: Int = 0,
    @Json(name = "height")
    val videoHeight: Int = 0,
    @Json(name = "expired_time")
    val expiredTime: Long = 0
)
