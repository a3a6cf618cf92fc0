/*
 * Receives controller updates from the player session and turns them into AudioClient state,
 * LiveData posts, listening records, position updates and analytics. Metadata with a new media id
 * becomes the client's mediaId and the provider's chapterId, and a history row is then stored.
 * Playback updates compare the mapped state with the client's last one and act only on a change,
 * yet every update is posted. Session events set error and flag LiveData, and a dead binder is
 * forwarded as a message to handler when one is set.
 */
package com.dalravik.app.audio.client

import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.dalravik.app.audio.client.ControllerCallbackBridge as e
import android.os.Handler as f_2
import android.support.v4.media.session.MediaControllerCompat.Callback as g_2
import com.dalravik.app.audio.model.PlaybackStateMapper
import com.dalravik.app.audio.model.AudioChapterNeedAction
import com.dalravik.app.audio.model.PlaybackState
import com.dalravik.app.audio.service.BookAudioDataProvider
import com.telrezo.app.analytics.SensorsAnalytics
import org.json.JSONObject
import app.tasks.AppPreferences
import java.util.Objects

class AudioClientCallback(val client: AudioClient) : IBinder.DeathRecipient {

    val callback = e(this)

    var controllerCallback: g_2? = null
    /**
     * Stays null until assigned; sendMessage does nothing while it is null.
     */
    var handler: f_2? = null

    fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        client.apply {
            if (metadata != null) {
                val metaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                // Repeated metadata for the same id skips this bookkeeping, so a history row is
                // written only when the id changes.
                if (metaId != null && mediaId != metaId) {
                    AppPreferences.mPreferences.getInt("player_voice", 1)
                    metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                    Objects.toString(state)

                    mediaId = metaId

                    bookAudioDataProvider.chapterId = metaId.toInt()

                    // Store a listening record for the chapter that just became current
                    val provider = bookAudioDataProvider
                    val chapterId = metaId.toInt()
                    if (chapterId == provider.chapterId) {
                        val bookId = provider.bookId
                        val chapterTitle = provider.chapterDetail?.name ?: ""
                        val chapterCode = provider.chapterDetail?.chapterCode ?: 0
                        // Seconds since the epoch, not milliseconds.
                        val time = System.currentTimeMillis() / 1000L
                        val disposable = provider.repository.store.audioHistoryDao
                            .insertHistory(bookId, provider.chapterId, chapterCode, chapterTitle, time)
                            .subscribe()
                        provider.disposables.add(disposable)
                    }
                }
            }
            // A null metadata, or one without a media id, is replaced by EMPTY_METADATA, so
            // observers never receive null.
            this.metadata.postValue(
                if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) {
                    AudioClientDefaults.EMPTY_METADATA
                } else {
                    metadata
                }
            )
        }
    }

    fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        client.apply {
            // Acts only when the mapped state differs from the last one stored; updates that keep
            // the mapped state skip the position and analytics work.
            if (state != null && this.state != PlaybackStateMapper.toPlaybackState(state)) {
                this.state = PlaybackStateMapper.toPlaybackState(state)
                // While playing, the position is extrapolated from the last update time and speed
                if (this.state == PlaybackState.STATE_PLAYING) {
                    // The raw state may differ from the mapped one, and only a raw STATE_PLAYING
                    // extrapolates. Example: position 5000 ms updated at elapsed 10000, now 12000,
                    // speed 1.5 gives 5000 + 2000 × 1.5 = 8000.
                    BookAudioDataProvider.cdmCacheLimiter.instance().updatePosition(
                        if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                            ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed + state.position).toLong()
                        } else {
                            state.position
                        }
                    )
                    val voiceType = if (AppPreferences.mPreferences.getInt("player_voice", 1) == 1) "M" else "F"
                    val bookId = bookAudioDataProvider.bookId.toString()
                    val chapterId = mediaId
                    val chapterCode = bookAudioDataProvider.chapterDetail?.chapterCode ?: 0
                    // True only when the computed position is exactly 0, which an extrapolated
                    // position reaches only if no time has passed or the speed is 0.
                    val isStart = (if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                        ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed + state.position).toLong()
                    } else {
                        state.position
                    }) == 0L
                    val properties = JSONObject()
                    properties.put("book_id", bookId)
                    properties.put("chapter_id", chapterId)
                    properties.put("chapter_code", chapterCode)
                    properties.put("is_start", isStart)
                    SensorsAnalytics.track("audio_chapter_play", properties)
                } else if (this.state == PlaybackState.STATE_PAUSED) {
                    BookAudioDataProvider.cdmCacheLimiter.instance().updatePosition(
                        if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                            ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed + state.position).toLong()
                        } else {
                            state.position
                        }
                    )
                    AppPreferences.mPreferences.getInt("player_voice", 1)
                } else if (this.state == PlaybackState.STATE_STOPPED) {
                    // A stop resets the stored position to the start.
                    BookAudioDataProvider.cdmCacheLimiter.instance().updatePosition(0L)
                    AppPreferences.mPreferences.getInt("player_voice", 1)
                }
            }

            // Posted for every update, even when the mapped state is unchanged, so observers still
            // see new positions; null becomes EMPTY_PLAYBACK_STATE.
            this.playbackState.postValue(
                if (state == null) {
                    AudioClientDefaults.EMPTY_PLAYBACK_STATE
                } else {
                    state
                }
            )
        }
    }

    fun onSessionEvent(event: String?, extras: Bundle?) {
        // Unknown or null events fall through with no effect; the two flag events only ever post
        // true here.
        when (event) {
            "com.dalravik.app.AUDIO_ERROR" -> {
                // Events without extras, or whose error entry is missing or of another type, are
                // ignored.
                extras ?: return
                val error = extras.getSerializable("com.dalravik.app.AUDIO_ERROR") ?: return
                if (error is AudioChapterNeedAction) {
                    client.chapterNeedAction.postValue(error)
                }
            }
            "com.dalravik.app.TIMING_TIMEOUT" -> client.timingTimeout.postValue(true)
            "com.dalravik.app.NETWORK_FAILURE" -> client.networkFailure.postValue(true)
        }
    }

    override fun binderDied() {
        // Forwarded to handler as message 8 with no payload; if no handler is set, nothing is
        // sent.
        sendMessage(8, null, null)
    }

    /**
     * Uses obtainMessage so the Message comes from the shared pool, and sendToTarget queues it on
     * that handler's thread.
     */
    fun sendMessage(what: Int, obj: Any?, data: Bundle?) {
        handler?.let {
            val message = it.obtainMessage(what, obj)
            message.data = data
            message.sendToTarget()
        }
    }
}
