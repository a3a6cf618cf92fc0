/*
 * Handles clicks on `AudioDialog`'s controls. The play button either fetches the current chapter
 * afresh or toggles pause and play, depending on the client's latest playback state. The close
 * button disconnects the client and then dismisses the dialog. The remaining mode sends a
 * statistics report for the provider's current book and chapter.
 */
package com.dalravik.app.audio.ui

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import app.audio.AudioStatistics
import app.audio.getBookAudioInfo
import app.tasks.AppPreferences.mPreferences
import app.audio.CurrentAudioUser as BitmaskUtils

// Mode 0 toggles playback, mode 1 closes the dialog, any other mode handles the cover click.
class PlayerClickListener(private val fragment: AudioDialog, private val mode: Int) : View.OnClickListener {

    override fun onClick(it: View) {
        when (mode) {
            0 -> {
                fragment.apply {
                    val transportControls = client?.transportControls2
                    val playbackState = client?.playbackState?.value
                    // A null state or any state other than buffering, playing or paused (for
                    // example stopped) reloads the chapter from the stored book, chapter and
                    // position, and plays it once fetched.
                    if (playbackState == null || (playbackState.state != PlaybackStateCompat.STATE_BUFFERING && playbackState.state != PlaybackStateCompat.STATE_PLAYING && playbackState.state != PlaybackStateCompat.STATE_PAUSED)) {
                        val (bookId, chapterId, position) = BitmaskUtils.currentBitmask().getBookAudioInfo()
                        bookAudioDataProvider.fetchChapterAudio(
                            bookId, chapterId, mPreferences.getInt("player_voice", 1), position.toInt(), { transportControls?.play() }, {}
                        )
                    } else {
                        // The state is read again here, and the branch below is chosen from this
                        // second read.
                        client?.playbackState?.value?.also { playbackState ->
                            if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                                // Buffering counts as playing, so a click while loading pauses.
                                transportControls?.pause()
                            } else if (playbackState.actions and PlaybackStateCompat.ACTION_PLAY != 0L || playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L && playbackState.state == PlaybackStateCompat.STATE_PAUSED) {
                                transportControls?.play()
                            }
                        }
                    }
                }
            }

            1 -> {
                fragment.apply {
                    // The client is disconnected with an empty subscription callback before the
                    // dialog tears itself down.
                    client?.disconnect("media_root_id", object : MediaBrowserCompat.SubscriptionCallback() {})
                    dismiss()
                }
            }

            else -> {
                fragment.apply {
                    bookAudioDataProvider.let { provider ->
                        AudioStatistics.report(requireContext(), provider.bookId, provider.chapterId, "control", 8)
                    }
                }
            }
        }
    }

}
