/*
 * UnlockChapterSource calls this after ChapterAudioInfoCacher has run, so only models with a
 * non-empty timeline reach it; the conversion itself is done by toChapterAudioInfo.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.ChapterAudioInfoModel
import mapper.toChapterAudioInfo
import app.audio.ChapterAudioInfo

/**
 * 将 [ChapterAudioInfoModel] 转换为 [ChapterAudioInfo] 的映射器
 */
object ChapterAudioInfoTimelineMapper : (ChapterAudioInfoModel) -> ChapterAudioInfo {
    override fun invoke(model: ChapterAudioInfoModel): ChapterAudioInfo {
        return model.toChapterAudioInfo()
    }
}
