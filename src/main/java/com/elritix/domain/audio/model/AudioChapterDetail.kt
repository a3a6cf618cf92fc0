package com.elritix.domain.audio.model


/**
 * An audio chapter: its text (the audio description as JSON), neighbours and, once loaded, where to play it.
 */
data class AudioChapterDetail(
    @JvmField val id: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val name: String = "",
    @JvmField val content: String = "",
    @JvmField val vip: Int = 0,
    @JvmField val prevChapter: Int = 0,
    @JvmField val nextChapter: Int = 0
) {
    @JvmField var audioInfo: AudioInfo? = null
    @JvmField var chapterCode: Int = 0
    fun setAudioInfo(info: AudioInfo?) { audioInfo = info }
}
