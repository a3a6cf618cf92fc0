package com.dalravik.app.audio.model

import android.support.v4.media.session.PlaybackStateCompat

/** Maps a media session playback state to the player screens' [PlaybackState]. */
object PlaybackStateMapper {
    @JvmStatic
    fun toPlaybackState(state: PlaybackStateCompat): PlaybackState = when (state.state) {
        PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_CONNECTING -> PlaybackState.STATE_BUFFERING
        PlaybackStateCompat.STATE_PLAYING -> PlaybackState.STATE_PLAYING
        PlaybackStateCompat.STATE_PAUSED -> PlaybackState.STATE_PAUSED
        PlaybackStateCompat.STATE_STOPPED -> PlaybackState.STATE_STOPPED
        else -> PlaybackState.STATE_NONE
    }
}
