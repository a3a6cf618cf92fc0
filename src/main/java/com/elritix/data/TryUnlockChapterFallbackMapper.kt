/*
 * Delegates to ChapterDetailMapper.toChapterUnlockResult, so this fallback path gives the same
 * ChapterUnlockResult as TryUnlockChapterMapper.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel
import app.bookstore.model.ChapterUnlockResult
import mapper.ChapterDetailMapper

internal object TryUnlockChapterFallbackMapper : (ChapterDetailNewModel) -> ChapterUnlockResult {
    override fun invoke(it: ChapterDetailNewModel): ChapterUnlockResult {
        return ChapterDetailMapper.toChapterUnlockResult(it)
    }
}
