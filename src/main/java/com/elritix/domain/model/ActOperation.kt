package com.elritix.domain.model

/**
 * An operation slot (event banner, splash, pop-up): the image shown and the url it opens, shown
 * between startTime and endTime (seconds). cancelRect and confirmRect are the tap areas of a pop-up
 * image.
 */
data class ActOperation(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val desc: String = "",
    @JvmField val url: String = "",
    @JvmField val groupId: Int = 0,
    @JvmField val startTime: Long = 0L,
    @JvmField val endTime: Long = 0L,
    @JvmField val updateTime: Long = 0L,
    @JvmField val popPosition: String = "",
    @JvmField val popType: Int = 0,
    @JvmField val popRelationId: Int = 0,
    @JvmField val image: String = "",
    @JvmField val cancelRect: List<Float> = emptyList(),
    @JvmField val confirmRect: List<Float> = emptyList(),
    @JvmField val type: Int = 0
) {
    val link: String get() = url
}
