package com.elritix.domain.audio.model

import com.elritix.domain.audio.model.AudioBalance
import com.elritix.domain.audio.model.AudioChapterDetail
import com.elritix.domain.audio.model.AudioChapterUnlockHint

/**
 * The outcome of an audio unlock request: isUnlock when the chapter can be played; detail is the chapter.
 */
data class ChapterUnlock(
    @JvmField val isUnlock: Boolean = false,
    @JvmField val code: Int = 0,
    @JvmField val message: String = "",
    @JvmField val detail: AudioChapterDetail = AudioChapterDetail(),
    @JvmField val hint: AudioChapterUnlockHint? = null,
    @JvmField val balance: AudioBalance? = null,
    @JvmField val price: Int = 0
)
