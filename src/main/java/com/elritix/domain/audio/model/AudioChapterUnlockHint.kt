package com.elritix.domain.audio.model

/**
 * What unlocking an audio chapter costs.
 */
data class AudioChapterUnlockHint(
    @JvmField val type: Int = 0,
    @JvmField val realPrice: Int = 0,
    @JvmField val originalPrice: Int = 0,
    @JvmField val dedicatedPremium: Int = 0,
    @JvmField val discountText: String = ""
)
