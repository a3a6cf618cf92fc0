/*
 * Wraps one play URL as a PlayableSource and reports its size from two mutable fields.
 */
package com.elritix.domain.model

import java.io.Serializable

import media.PlayableSource
import media.VideoSize

data class VideoUrl(
    val default: String = "",
) : PlayableSource(0), Serializable {

    /**
     * These fields are declared outside the constructor, so equals, hashCode and copy ignore them,
     * and they stay 0 until they are set.
     */
    var videoWidth: Int = 0
    var videoHeight: Int = 0

    override fun getPlayUrl(): String? {
        return default
    }

    override fun getPlayVideoSize(): VideoSize {
        return VideoSize(videoWidth, videoHeight)
    }
}
