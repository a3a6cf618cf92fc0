package com.elritix.domain.audio.model

/**
 * Whether a book has read-aloud audio.
 */
data class BookAudioSupport(
    @JvmField val supported: Boolean = false
)
