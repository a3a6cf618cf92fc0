/*
 * Describes one video as read from JSON through a Moshi-generated adapter, with its size, cover,
 * subtitle links and two nested source models.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The width and height keys land in videoWidth and videoHeight. Missing strings become empty, and
 * the two nested models stay null when their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class VideoInfoModel(
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "chapter_id")
    val chapterId: Int = 0,
    @Json(name = "width")
    val videoWidth: Int = 0,
    @Json(name = "height")
    val videoHeight: Int = 0,
    @Json(name = "video_cover")
    val videoCover: String = "",
    @Json(name = "video_id")
    val videoId: Int = 0,
    @Json(name = "video_url")
    val videoUrl: VideoUrlModel? = null,
    @Json(name = "ali_video")
    val aliVideo: AliVideoDataModel? = null,
    @Json(name = "caption_url")
    val videoSubtitleUrl: String = "",
    @Json(name = "caption_vtt_url")
    val videoSubtitleVttUrl: String = "",
)
