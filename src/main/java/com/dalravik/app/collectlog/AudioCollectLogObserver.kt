/*
 * Keeps the collect-log adapter's highlighted item in step with media playback. The type given at
 * construction decides how each emission is read: 0 means metadata, and any other value means
 * playback state. Metadata sets the adapter's playingId from the album string. A state that is
 * neither playing nor buffering resets playingId to 0. The adapter is fully redrawn only when the
 * id actually changes.
 */
package com.dalravik.app.collectlog

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.Observer

internal class AudioCollectLogObserver(
    private val fragment: AudioCollectLogFragment,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(t: Any) {
        when (type) {
            0 -> {
                val metadata = t as MediaMetadataCompat
                // The album key carries the id of the item being played.
                val album = metadata.getString("android.media.metadata.ALBUM")
                if (album != null) {
                    val adapter = fragment.adapter
                    // Non-numeric album text gives null, which still differs from a set id, so the
                    // highlight is cleared.
                    val playingId = album.toIntOrNull()
                    if (adapter.playingId != playingId) {
                        adapter.playingId = playingId
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val state = (t as PlaybackStateCompat).state
                // Reset the playing id unless playback is active or buffering.
                if (state != PlaybackStateCompat.STATE_BUFFERING && state != PlaybackStateCompat.STATE_PLAYING) {
                    val adapter = fragment.adapter
                    if (adapter.playingId != 0) {
                        adapter.playingId = 0
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
