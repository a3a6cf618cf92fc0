package com.elritix.domain.model

/**
 * What claiming a task gave.
 */
data class BenefitReceive(
    @JvmField val id: Int = 0,
    @JvmField val reward: Int = 0,
    @JvmField val rewardName: String = "",
    @JvmField val message: String = ""
)
