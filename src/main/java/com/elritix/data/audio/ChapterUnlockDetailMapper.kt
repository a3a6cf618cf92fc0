/*
 * Converts an unlock detail response to a domain ChapterUnlock by delegating to the
 * toChapterUnlock extension; it holds no state, so one object serves all calls.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel
import mapper.toChapterUnlock
import com.elritix.domain.audio.model.ChapterUnlock

/**
* 将 [AudioChapterDetailInfoModel] 转换为 [ChapterUnlock] 的映射器
*/
object ChapterUnlockDetailMapper : (AudioChapterDetailInfoModel) -> ChapterUnlock {
    override fun invoke(detailInfo: AudioChapterDetailInfoModel): ChapterUnlock {
        return detailInfo.toChapterUnlock()
    }
}
