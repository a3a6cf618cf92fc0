package com.dalravik.app.audio.client

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

/** The media controller's callback, handing each change to the client's AudioClientCallback. */
class ControllerCallbackBridge(private val target: AudioClientCallback) : MediaControllerCompat.Callback() {
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) = target.onMetadataChanged(metadata)

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) = target.onPlaybackStateChanged(state)

    override fun onSessionEvent(event: String?, extras: Bundle?) = target.onSessionEvent(event, extras)
}
