/*
 * Keeps the adapter's playing marker in step with the media session. Kind 0 reads metadata to
 * learn which book is playing, and any other kind reads playback state to clear the marker once
 * playback stops.
 */
package com.dalravik.app.audiolog

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.Observer

class AudioHistoryObserver(private val fragment: AudioHistoryFragment, private val kind: Int) :
    Observer<Any> {
    override fun onChanged(it: Any) {
        when (kind) {
            // The album key carries the id of the book that is playing.
            0 -> (it as MediaMetadataCompat).getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
                ?.let { album ->
                    val id = album.toIntOrNull()
                    // Redraws the whole list only when the id actually changes; a non-numeric
                    // album yields null.
                    if (fragment.adapter.playingAlbumId != id) {
                        fragment.adapter.playingAlbumId = id
                        fragment.adapter.notifyDataSetChanged()
                    }
                }

            else -> {
                (it as PlaybackStateCompat).run {
                    // Any state but playing or buffering, such as paused or stopped, resets the id
                    // to 0 so no row shows as playing.
                    if (this.state != PlaybackStateCompat.STATE_PLAYING && this.state != PlaybackStateCompat.STATE_BUFFERING) {
                        if (fragment.adapter.playingAlbumId != 0) {
                            fragment.adapter.playingAlbumId = 0
                            fragment.adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
