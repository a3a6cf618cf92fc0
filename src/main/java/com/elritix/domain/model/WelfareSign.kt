package com.elritix.domain.model

/**
 * The reader's sign-in calendar and how many days in a row.
 */
data class WelfareSign(
    @JvmField val days: List<SignDay> = emptyList(),
    @JvmField val continuousDays: Int = 0,
    @JvmField val todaySigned: Boolean = false
)
