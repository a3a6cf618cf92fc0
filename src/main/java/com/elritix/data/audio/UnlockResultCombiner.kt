/*
 * Holds the unlock outcome and, once the chapter's audio info arrives, merges the two through
 * toChapterUnlockResult; UnlockChapterFlow uses it as its map step.
 */
package com.elritix.data.audio

import mapper.toChapterUnlockResult
import app.audio.ChapterAudioInfo
import com.elritix.domain.audio.model.ChapterUnlock
import app.bookstore.model.ChapterUnlockResult

/**
* 将 [ChapterUnlock] 与 [ChapterAudioInfo] 合并为 [ChapterUnlockResult]
*/
class UnlockResultCombiner(
    private val chapterUnlock: ChapterUnlock
) : (ChapterAudioInfo) -> ChapterUnlockResult {
    override fun invoke(audioInfo: ChapterAudioInfo): ChapterUnlockResult {
        return chapterUnlock.toChapterUnlockResult(audioInfo)
    }
}
