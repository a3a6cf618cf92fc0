/*
 * Builds the read-aloud audio focus request: permanent focus gain, media/music attributes, and the
 * service as focus-change listener.
 */
package com.evbetor.app.tts

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat

/**
 * 构建朗读用的音频焦点请求
 */
class FocusRequestLambda(
    private val audioFocusChangeListener: BaseReadAloudService
) : () -> AudioFocusRequestCompat {

    override fun invoke(): AudioFocusRequestCompat {
        val builder = AudioAttributesCompat.Builder()
        builder.setUsage(AudioAttributesCompat.USAGE_MEDIA)
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
        // Focus changes are posted through the main looper, so the service reacts to them on the
        // main thread.
        return AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener(audioFocusChangeListener, Handler(Looper.getMainLooper()))
            .setAudioAttributes(builder.build())
            .build()
    }

}
