/*
 * Adds audio info to an unlocked chapter by parsing the JSON in its detail content. It updates the
 * ChapterUnlock in place and returns the same instance; locked chapters pass through unchanged.
 */
package com.elritix.data.audio

import com.squareup.moshi.Moshi
import com.elritix.data.audio.network.model.AudioDetailModelJsonAdapter
import com.elritix.domain.audio.model.AudioInfo
import app.audio.AudioUrl
import com.elritix.domain.audio.model.ChapterUnlock

object TryUnlockChapterMapper : (ChapterUnlock) -> ChapterUnlock {
    override fun invoke(chapterUnlock: ChapterUnlock): ChapterUnlock {
        if (chapterUnlock.isUnlock) {
            val model = AudioDetailModelJsonAdapter(Moshi.Builder().build())
                .fromJson(chapterUnlock.detail.content)
            // If fromJson yields null, null is set here, leaving the chapter without audio info.
            chapterUnlock.detail.setAudioInfo(
                model?.run {
                    AudioInfo(
                        audioUrl = audioUrl?.let { AudioUrl(it.url) },
                        startTime = startTime,
                        endTime = endTime
                    )
                })
        }
        return chapterUnlock
    }
}
