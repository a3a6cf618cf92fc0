/*
 * Runnable that keeps the dialog's donut progress in step with playback. Each run takes the last
 * stored playback state and, while it is playing, extrapolates the position by the time elapsed
 * and the playback speed. It writes the result to the view and reposts itself every 100 ms while
 * `isProgressActive` is set; once the view is gone, it stops reposting.
 */
package com.dalravik.app.audio.ui

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import app.audio.durationToInt

class ProgressUpdater(private val fragment: AudioDialog) : Runnable {

    override fun run() {
        fragment.apply {
            progressView?.let {
                val playbackState = playbackState
                val state = playbackState.state
                var currentPosition = playbackState.position
                if (state == PlaybackStateCompat.STATE_PLAYING) {
                    // Extrapolate the position from the last update while playing.
                    val timeDiff = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
                    // Example: position 10000 ms, updated 1500 ms ago at speed 1.0, gives 11500;
                    // the float product is truncated by `toLong`.
                    currentPosition = (timeDiff * playbackState.playbackSpeed + currentPosition).toLong()
                }

                val finalPosition = currentPosition.durationToInt()
                // Assigning only on change avoids needless redraws.
                if (it.progress != finalPosition) {
                    it.progress = finalPosition
                }

                // The repost sits inside the null check on `progressView`, so after `dismiss` the
                // loop ends by itself.
                if (isProgressActive) {
                    handler.postDelayed(progressUpdater, 100)
                }
            }
        }
    }

}
