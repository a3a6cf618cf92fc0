package com.elritix.domain.model

/**
 * The reader's balance: coins and premium (free coins).
 */
data class Balance(
    @JvmField val coin: Int = 0,
    @JvmField val premium: Int = 0,
    @JvmField val vouchers: Int = 0
)
