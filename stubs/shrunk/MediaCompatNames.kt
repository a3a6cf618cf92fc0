// Stand-in names: the shrunk member names that merged audio code calls on AndroidX media and ExoPlayer classes, mapped to their API.
package shrunk

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.source.ConcatenatingMediaSource

/** Puts a text value under the key. */
fun MediaMetadataCompat.Builder.n(key: String, value: String?): MediaMetadataCompat.Builder = putString(key, value)

/** Puts a long value under the key (value first, as the shrunk call passes it). */
fun MediaMetadataCompat.Builder.m(value: Long, key: String): MediaMetadataCompat.Builder = putLong(key, value)

/** Sends a session event to the controllers (extras first, as the shrunk call passes them). */
fun MediaSessionCompat.c(extras: Bundle?, event: String) = sendSessionEvent(event, extras)

/** Empties the playlist. */
fun ConcatenatingMediaSource.y() = clear()
