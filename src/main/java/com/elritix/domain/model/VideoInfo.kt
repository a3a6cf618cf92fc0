/*
 * Holds a video's ids, size, cover and subtitle links, and picks which of two playback sources to
 * use. getCurrentPlayableSource tries aliVideoData first and then videoUrl, taking a source only
 * when its play URL is non-empty, and the URL and size getters build on that choice. The subtitle
 * and cover getters use aliVideoData whenever it is not null, even with an empty URL, and
 * otherwise fall back to the plain fields.
 */
package com.elritix.domain.model

import java.io.Serializable

import media.PlayableSource
import media.VideoSize

data class VideoInfo(
    val bookId: Int = 0,
    val chapterId: Int = 0,
    val videoId: Int = 0,
    val videoWidth: Int = 0,
    val videoHeight: Int = 0,
    private val _videoCover: String = "",
    private val videoUrl: VideoUrl? = null,
    private val aliVideoData: AliVideoDataInfo? = null,
    private val videoSubtitleUrl: String = "",
    private val videoSubtitleVttUrl: String = "",
) : Serializable {

    fun getCurrentPlayableSource(): PlayableSource? {
        // 优先检查 AliVideoData
        val aliSrc = aliVideoData
        if (aliSrc != null && !aliSrc.getPlayUrl().isNullOrEmpty()) {
            return aliVideoData
        }
        // 其次检查原有的 VideoUrl
        val originalSrc = videoUrl
        if (originalSrc != null && !originalSrc.getPlayUrl().isNullOrEmpty()) {
            return videoUrl
        }
        return null
    }

    private fun getPlayUrl(): String {
        return getCurrentPlayableSource()?.getPlayUrl() ?: ""
    }

    fun getPlayVideoSize(): VideoSize {
        // With no usable source, the size comes from videoWidth and videoHeight, which are both 0
        // by default.
        return getCurrentPlayableSource()?.getPlayVideoSize() ?: VideoSize(videoWidth, videoHeight)
    }

    fun getSubtitleUrl(): String {
        return aliVideoData?.captionUrl ?: videoSubtitleUrl
    }

    fun getSubtitleVttUrl(): String {
        return aliVideoData?.captionVttUrl ?: videoSubtitleVttUrl
    }

    fun getVideoCover(): String {
        return aliVideoData?.videoCover ?: _videoCover
    }
}
