/*
 * Holds the data sent with an audio error session event: book and chapter ids, a code and
 * description, the chapter detail, and optional unlock hint and balance.
 */
package com.dalravik.app.audio.model

import com.elritix.domain.audio.model.AudioBalance
import com.elritix.domain.audio.model.AudioChapterDetail
import com.elritix.domain.audio.model.AudioChapterUnlockHint

data class AudioChapterNeedAction(
    val bookId: String,
    val chapterId: String,
    val code: Int,
    val desc: String,
    val chapter: AudioChapterDetail,
    val hint: AudioChapterUnlockHint?,
    val balance: AudioBalance?
) : AudioChapterState()
