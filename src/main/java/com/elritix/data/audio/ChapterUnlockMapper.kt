/*
 * Stateless mapper that turns an unlock detail response into a ChapterUnlock and relies entirely
 * on the toChapterUnlock extension for field handling.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel
import mapper.toChapterUnlock
import com.elritix.domain.audio.model.ChapterUnlock

object ChapterUnlockMapper : (AudioChapterDetailInfoModel) -> ChapterUnlock {
    override fun invoke(detailInfo: AudioChapterDetailInfoModel): ChapterUnlock {
        return detailInfo.toChapterUnlock()
    }
}
