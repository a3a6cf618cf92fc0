/*
 * Carries one video's play address, cover, caption links and pixel size, exposing them via
 * PlayableSource; only timestamp lacks a default, so callers must pass it.
 */
package com.elritix.domain.model

import java.io.Serializable

import media.PlayableSource
import media.VideoSize

data class AliVideoDataInfo(
    /** 阿里云视频id */
    val aliVideoId: String = "",
    val aliFileNameMp4: String = "",
    val videoUrl: String = "",
    val videoCover: String = "",
    val captionUrl: String = "",
    val captionVttUrl: String = "",
    val videoWidth: Int = 0,
    val videoHeight: Int = 0,
    override val expiredTime: Long = 0L,
    override val timestamp: Long,
) : PlayableSource(0), Serializable {
    override fun getPlayUrl(): String = videoUrl

    /**
     * Unset dimensions reach VideoSize as 0 by 0.
     */
    override fun getPlayVideoSize(): VideoSize = VideoSize(videoWidth, videoHeight)
}
