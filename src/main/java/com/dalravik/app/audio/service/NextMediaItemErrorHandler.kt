/*
 * Puts the failed chapter action into a Bundle under the audio error key, then passes that bundle
 * and the same key to a call on the service's media session.
 */
package com.dalravik.app.audio.service

import shrunk.*
import android.os.Bundle
import com.dalravik.app.audio.model.AudioChapterNeedAction

class NextMediaItemErrorHandler(val service: ReaderAudioService): (AudioChapterNeedAction) -> Unit {
    override fun invoke(needAction: AudioChapterNeedAction) {
        Bundle().also {
            it.putSerializable("com.dalravik.app.AUDIO_ERROR", needAction)
            service.mediaSession.c(it, "com.dalravik.app.AUDIO_ERROR")
        }
    }
}
