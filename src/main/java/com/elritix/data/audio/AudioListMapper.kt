/*
 * Converts an audio response to the domain AudioList by passing its list field straight to the
 * AudioList constructor.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.ChapterAudiosModel
import com.elritix.domain.audio.model.AudioList

object AudioListMapper : (ChapterAudiosModel) -> AudioList {
    override fun invoke(response: ChapterAudiosModel): AudioList {
        return AudioList(response.list)
    }
}
