/*
 * Reacts to player events for the audio service: it shows errors as toasts and keeps the
 * notification attached to the player. It also keeps the service's queue index current and loads
 * the next chapter when the last item ends.
 */
package com.dalravik.app.audio.service

import android.widget.Toast
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import app.tasks.AppPreferences

internal class ReaderPlayerListener(private val service: ReaderAudioService) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        // Only a missing file gets its own message; every other code shows a generic one.
        val errorMessage = when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> "Chapter media not found"
            else -> "Unknown Error"
        }
        Toast.makeText(service.applicationContext, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Buffering and ready re-attach the current player to the notification.
        when (playbackState) {
            // buffering or ready
            2,
            3 -> service.notificationManager.setPlayer(service.currentPlayer)
            // ended
            4 -> {
                service.mediaItems.size
                // Auto-advance needs the last queue item, an inactive sleep timer and a positive
                // next chapter id; that chapter loads with the saved voice (default 1) from
                // position 0.
                if (service.queueIndex == service.mediaItems.size - 1 && !service.timerActive) {
                    val detail = service.bookAudioDataProvider.chapterDetail
                    val nextChapter = detail?.nextChapter?.takeIf { it > 0 }

                    if (nextChapter != null) {
                        nextChapter.toString()
                        service.bookAudioDataProvider.loadBookAudioByChapterId(service.bookId,
                            nextChapter,
                            AppPreferences.mPreferences.getInt("player_voice", 1),
                            0,
                            NextMediaItemLoader(service),
                            NextMediaItemErrorHandler(service))
                    }
                }
            }
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {
        val queueIndex = service.currentPlayer.currentMediaItemIndex
        service.mediaItems.size
        // Keeps the service's queue index in step with the player after seeks and item
        // transitions.
        if (queueIndex != service.queueIndex) service.queueIndex = queueIndex
    }
}
