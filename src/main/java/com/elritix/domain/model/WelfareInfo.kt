package com.elritix.domain.model

/**
 * An event of the welfare page. Times are in seconds.
 */
data class WelfareInfo(
    @JvmField val title: String = "",
    @JvmField val desc: String = "",
    @JvmField val icon: String = "",
    @JvmField val cover: String = "",
    @JvmField val url: String = "",
    @JvmField val type: Int = 0,
    @JvmField val startTime: Long = 0L,
    @JvmField val endTime: Long = 0L
)
