/*
 * Prepares playback when a media session client asks to play a chapter by media id, the only
 * prepare actions it advertises.
 */
package com.dalravik.app.audio.service

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import com.dalravik.app.audio.model.AudioChapterAudioItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

internal class MediaSessionCallback(private val service: ReaderAudioService) : MediaSessionConnector.PlaybackPreparer {

    /**
     * Returning false reports every custom command as unhandled.
     */
    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: android.os.ResultReceiver?): Boolean = false

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        extras.toString()
        // The chapter arrives as a parcelable in the extras; without it the request is ignored.
        val audioItem: AudioChapterAudioItem = extras?.getParcelable("action_play_media_item") ?: return
        val mediaMetadata = service.createMediaMetadata(audioItem)
        // The service's item list is replaced by this single chapter, and its playlist is cleared
        // before preparing.
        val items: MutableList<MediaMetadataCompat> = service.mediaItems.apply {
            clear()
            add(mediaMetadata)
        }
        items.size
        service.playlist.clear()
        // Playback starts at the item's saved start position.
        service.prepareAndSeek(service.mediaItems, mediaMetadata, playWhenReady, audioItem.startPosition.toLong())
        service.timerActive = false
    }

    /** Only playing a chapter by its media id is supported. */
    override fun getSupportedPrepareActions(): Long =
        android.support.v4.media.session.PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
            android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

    override fun onPrepare(playWhenReady: Boolean) {}

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {}

    override fun onPrepareFromUri(uri: android.net.Uri, playWhenReady: Boolean, extras: Bundle?) {}
}
