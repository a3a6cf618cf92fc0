/*
 * Placeholder values posted instead of null: a playback state of STATE_NONE at position 0 with
 * speed 0, and metadata with an empty media id and zero duration.
 */
package com.dalravik.app.audio.client

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

abstract class AudioClientDefaults {
    companion object {

        @JvmField
        val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_NONE, 0, 0.0f)
            .build()

        @JvmField
        val EMPTY_METADATA: MediaMetadataCompat = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
            .build()
    }
}
