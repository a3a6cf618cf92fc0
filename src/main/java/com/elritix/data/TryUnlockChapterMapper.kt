/*
 * Maps a chapter-detail response to a ChapterUnlockResult through ChapterDetailMapper;
 * TryUnlockChapterFallbackMapper makes the same call.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel
import app.bookstore.model.ChapterUnlockResult
import mapper.ChapterDetailMapper

internal object TryUnlockChapterMapper : (ChapterDetailNewModel) -> ChapterUnlockResult {
    override fun invoke(it: ChapterDetailNewModel): ChapterUnlockResult {
        return ChapterDetailMapper.toChapterUnlockResult(it)
    }
}
