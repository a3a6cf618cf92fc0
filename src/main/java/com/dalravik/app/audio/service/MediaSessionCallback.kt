package com.dalravik.app.audio.service

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import com.dalravik.app.audio.model.AudioChapterAudioItem
import com.google.android.exoplayer2.r_2
import session.SessionCommandReceiver

internal class MediaSessionCallback(private val service: ReaderAudioService) : SessionCommandReceiver {

    override fun onCommand(player: r_2, command: String) {}

    /**
     * Without an AudioChapterAudioItem under "action_play_media_item" in extras, the request is
     * ignored.
     */
    fun onPlayFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        extras.toString()
        val audioItem: AudioChapterAudioItem = extras?.getParcelable("action_play_media_item") ?: return
        val mediaMetadata = ReaderAudioService.createMediaMetadata(service, audioItem)
        // The queue is replaced by this single item.
        val items: MutableList<MediaMetadataCompat> = service.mediaItems.apply {
            clear()
            add(mediaMetadata)
        }
        items.size
        // The controller is reset before preparing the new item, and timerActive is cleared
        // afterwards.
        service.playbackController.reset()
        service.setAndPrepare(items, mediaMetadata, playWhenReady, audioItem.startPosition)
        service.timerActive = false
    }
}
