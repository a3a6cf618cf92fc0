package com.elritix.domain.model

/**
 * The sign-in calendar and its header.
 */
data class SignList(
    @JvmField val header: String = "",
    @JvmField val hide: Boolean = false,
    @JvmField val signs: List<SignDay> = emptyList()
)
