package com.elritix.domain.audio.model

import app.audio.AudioUrl

/**
 * Where to play an audio chapter and which part of the file (milliseconds).
 */
data class AudioInfo(
    @JvmField val audioUrl: AudioUrl? = null,
    @JvmField val startTime: Long = 0L,
    @JvmField val endTime: Long = 0L
) {
    val url: String get() = audioUrl?.default ?: ""
}
