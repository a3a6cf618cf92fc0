package com.elritix.data.audio

import mapper.toChapterUnlockResult
import app.audio.ChapterAudioInfo
import model.ChapterUnlock
import result.ChapterUnlockResult

/**
* 将 [ChapterUnlock] 与 [ChapterAudioInfo] 合并为 [ChapterUnlockResult]
*/
class UnlockResultCombiner(
    private val chapterUnlock: ChapterUnlock
) : (ChapterAudioInfo) -> ChapterUnlockResult {
    /**
     * Uses the ChapterUnlock captured at construction, so each combiner belongs to one unlock
     * result.
     */
    override fun invoke(audioInfo: ChapterAudioInfo): ChapterUnlockResult {
        return chapterUnlock.toChapterUnlockResult(audioInfo)
    }
}
