/*
 * Converts a chapter audio info response to the app's ChapterAudioInfo through the
 * toChapterAudioInfo extension, adding no checks of its own.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.ChapterAudioInfoModel
import mapper.toChapterAudioInfo
import app.audio.ChapterAudioInfo

object ChapterAudioInfoMapper : (ChapterAudioInfoModel) -> ChapterAudioInfo {
    override fun invoke(model: ChapterAudioInfoModel): ChapterAudioInfo {
        return model.toChapterAudioInfo()
    }
}
