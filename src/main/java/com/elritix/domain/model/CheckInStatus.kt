package com.elritix.domain.model

/**
 * Whether the reader checked in today and what the check-in gives.
 */
data class CheckInStatus(
    @JvmField val checkedIn: Boolean = false,
    @JvmField val coin: Int = 0,
    @JvmField val premium: Int = 0,
    @JvmField val hide: Boolean = false
) {
    val checked: Boolean get() = checkedIn
    val signedIn: Boolean get() = checkedIn
}
