package com.elritix.domain.audio.model

import com.elritix.data.audio.network.model.ChapterAudioInfoModel

/**
 * The audio files of a chapter, as the server lists them.
 */
data class AudioList(
    @JvmField val list: List<ChapterAudioInfoModel> = emptyList()
)
