/*
 * Updates `AudioDialog`'s views from the client's LiveData. In metadata mode it reacts only to a
 * new media id: it loads the album art with Glide, using a default cover on error, and sets the
 * progress maximum from the duration. In playback mode it stores the state on the dialog and maps
 * it to the app's `PlaybackState`. It then switches which views show, the button icon and a
 * looping rotation: the loading image for buffering, the cover for playing, nothing otherwise.
 * Finally it starts or stops the 100 ms `ProgressUpdater` loop that shares the dialog's handler.
 */
package com.dalravik.app.audio.ui

import android.animation.ObjectAnimator
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import com.dalravik.app.audio.model.PlaybackStateMapper
import com.dalravik.app.audio.model.PlaybackState
import com.bumptech.glide.Glide
import java.util.Objects
import app.resources.DrawableResourceIds
import app.audio.durationToInt

// Mode 0 observes the current metadata, any other mode the playback state.
class PlayerStateObserver(private val fragment: AudioDialog, private val mode: Int) : Observer<Any> {

    override fun onChanged(it: Any) {
        when (mode) {
            0 -> {
                // The observer is typed `Any`, so the mode must match the LiveData it is attached
                // to; a mismatch throws ClassCastException here.
                it as MediaMetadataCompat
                fragment.apply {
                    val albumArtUri = it.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.toUri()
                    it.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).durationToInt()
                    it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                    Objects.toString(albumArtUri)

                    val mediaId = it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                    // A null media id, or the id already shown, skips the Glide reload and leaves
                    // the progress maximum untouched.
                    if (mediaId != null && currentMediaId != mediaId) {
                        coverImage?.let { image ->
                            Glide.with(image)
                                .load(it.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.toUri())
                                .error(DrawableResourceIds.audio_default_cover)
                                .into(image)
                        }

                        // Uses the same `durationToInt` conversion as `ProgressUpdater`, so the
                        // progress and the maximum are in the same units.
                        progressView?.max = it.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).durationToInt()
                        currentMediaId = mediaId
                    }
                }
            }

            else -> {
                it as PlaybackStateCompat
                fragment.apply {
                    if (it.state == PlaybackStateCompat.STATE_PLAYING) {
                        SystemClock.elapsedRealtime()
                    }
                    Objects.toString(it.state)
                    // Stored before the views change, so the next progress tick extrapolates from
                    // this snapshot.
                    playbackState = it
                    val state = PlaybackStateMapper.toPlaybackState(it)

                    when (state) {
                        PlaybackState.STATE_BUFFERING -> {
                            controllerBackground?.visibility = View.VISIBLE
                            loadingContainer?.visibility = View.VISIBLE
                            coverImage?.visibility = View.GONE
                            loadingImage?.visibility = View.VISIBLE
                            playButton?.setImageResource(DrawableResourceIds.audio_ic_player_loading)
                            // Any running animator is cancelled first, so only the one created
                            // below keeps turning the view.
                            cancelAnimations()

                            loadingImage?.let { image ->
                                val currentRotation = image.rotation
                                loadingAnimator = ObjectAnimator.ofFloat(image, View.ROTATION, currentRotation, currentRotation + 360f).apply {
                                    duration = 2000
                                    interpolator = LinearInterpolator()
                                    repeatMode = ObjectAnimator.RESTART
                                    repeatCount = ObjectAnimator.INFINITE
                                    start()
                                }
                            }
                        }

                        PlaybackState.STATE_PLAYING -> {
                            controllerBackground?.visibility = View.VISIBLE
                            loadingContainer?.visibility = View.VISIBLE
                            coverImage?.visibility = View.VISIBLE
                            loadingImage?.visibility = View.GONE
                            playButton?.setImageResource(DrawableResourceIds.audio_player_dialog_pause)
                            cancelAnimations()

                            coverImage?.let { image ->
                                val currentRotation = image.rotation
                                coverAnimator = ObjectAnimator.ofFloat(image, View.ROTATION, currentRotation, currentRotation + 360f).apply {
                                    // One turn every 6 s for the cover, against 2 s for the
                                    // loading spinner.
                                    duration = 6000
                                    interpolator = LinearInterpolator()
                                    repeatMode = ObjectAnimator.RESTART
                                    repeatCount = ObjectAnimator.INFINITE
                                    start()
                                }
                            }
                        }

                        else -> {
                            controllerBackground?.visibility = View.VISIBLE
                            loadingContainer?.visibility = View.VISIBLE
                            coverImage?.visibility = View.VISIBLE
                            loadingImage?.visibility = View.GONE
                            playButton?.setImageResource(DrawableResourceIds.audio_player_dialog_play)
                            // Every other mapped state shows the play icon with no rotation.
                            cancelAnimations()
                        }
                    }

                    // Only none and paused stop the loop; every other state, buffering included,
                    // keeps it running.
                    if (state == PlaybackState.STATE_NONE || state == PlaybackState.STATE_PAUSED) {
                        isProgressActive = false
                    } else {
                        isProgressActive = true
                        handler.apply {
                            // Clearing the queue first means rapid state changes restart a single
                            // chain instead of stacking several; three playing updates in a row
                            // still leave one pending tick.
                            removeCallbacksAndMessages(null)
                            postDelayed(progressUpdater, 100)
                        }
                    }
                }
            }
        }
    }

}
