package com.elritix.domain.model

/**
 * A day of the sign-in calendar: whether signed, and its prize.
 */
data class SignDay(
    @JvmField val signedDay: Boolean = false,
    @JvmField val currentDaySign: Boolean = false,
    @JvmField val icon: String = "",
    @JvmField val prize: String = "",
    @JvmField val day: Int = 0
)
