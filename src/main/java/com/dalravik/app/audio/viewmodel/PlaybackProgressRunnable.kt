/*
 * Samples the view model's playback state and publishes an estimated position. In case 0 it also
 * publishes the buffered position as the duration. Case 0 reschedules subscribeCallback every 100
 * ms while isActive is true. The other cases post one update and stop.
 */
package com.dalravik.app.audio.viewmodel

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat

class PlaybackProgressRunnable(val viewModel: BookAudioViewModel, val caseId: Int): Runnable {
    
    override fun run() {
        when (caseId) {
            0 -> {
                val state = viewModel.playbackState
                val playbackState = state.state
                var currentPosition = state.position
                // While playing, the stored position is extrapolated by elapsed time times speed.
                // For example, a position of 10000 ms, last updated 500 ms ago, at speed 1.5 gives
                // 10000 + 750 = 10750 ms. In any other state the stored position is used as is.
                if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
                    val timeDiff = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                    currentPosition = (timeDiff * state.playbackSpeed + currentPosition).toLong()
                }
                
                val positionLiveData = viewModel.playbackPosition
                val position = positionLiveData.value
                // Posting only on a change keeps observers from being notified every 100 ms while
                // playback is paused.
                if (position == null || position != currentPosition) {
                    positionLiveData.postValue(currentPosition)
                }
                
                // The buffered position, not a track length, is what this case publishes as the
                // duration.
                val duration = viewModel.playbackState.bufferedPosition
                val durationLiveData = viewModel.duration
                val currentDuration = durationLiveData.value
                if (currentDuration == null || currentDuration != duration) {
                    durationLiveData.postValue(duration)
                }
                
                // Once isActive turns false the chain stops here, and the observer's case 4 starts
                // it again.
                if (viewModel.isActive) {
                    viewModel.mainHandler.postDelayed(viewModel.subscribeCallback, 100)
                }
            }
            
            // Performs the same position update as case 0, without the duration or the
            // rescheduling.
            1 -> {
                val state = viewModel.playbackState
                val playbackState = state.state
                var currentPosition = state.position
                if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
                    val timeDiff = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                    currentPosition = (timeDiff * state.playbackSpeed + currentPosition).toLong()
                }
                
                val positionLiveData = viewModel.playbackPosition
                val position = positionLiveData.value
                if (position == null || position != currentPosition) {
                    positionLiveData.postValue(currentPosition)
                }
            }
            
            else -> {
                val state = viewModel.playbackState
                val playbackState = state.state
                var currentPosition = state.position
                if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
                    val timeDiff = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                    currentPosition = (timeDiff * state.playbackSpeed + currentPosition).toLong()
                }
                
                val positionLiveData = viewModel.playbackPosition
                val position = positionLiveData.value
                if (position == null || position != currentPosition) {
                    positionLiveData.postValue(currentPosition)
                }
            }
        }
    }
}
