package com.elritix.domain.audio.model

/**
 * The listener's balance: coins and premium.
 */
data class AudioBalance(
    @JvmField val coin: Int = 0,
    @JvmField val premium: Int = 0
)
