/*
 * Keeps one connection per process to a media browser service and republishes what the service
 * reports as LiveData values. Creating the instance starts the connection. ConnectionCallback then
 * builds the MediaControllerCompat and registers ControllerCallback, which publishes metadata,
 * playback state and session events. On a new chapter or a change of playback state,
 * ControllerCallback also writes chapter, position and history data into BookAudioDataProvider.
 * mediaController exists only after the first onConnected, so transportControls cannot be used
 * before isConnected has turned true.
 */
package com.dalravik.app.audio.client

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.MutableLiveData

import com.dalravik.app.audio.model.AudioChapterNeedAction
import com.dalravik.app.audio.model.PlaybackState
import com.dalravik.app.audio.service.BookAudioDataProvider

import com.dalravik.app.audio.model.PlaybackStateMapper as y_2

import org.json.JSONObject

import app.tasks.AppPreferences as PreferencesHolder

import com.telrezo.app.analytics.SensorsAnalytics as SensorAnalytics

/**
 * The constructor is private, so instances come only from getInstance in the companion object.
 */
class ReaderAudioServiceConnection private constructor(
    context: Context,
    serviceComponent: ComponentName,
    private val extras: Bundle?
) {
    /**
     * The provider singleton is fetched on the first read of value, not when this connection is
     * built.
     */
    private val bookAudioDataProvider = lazy { BookAudioDataProvider.getInstance() }
    /**
     * Starts false and turns true only in onConnected; all updates go through postValue, so
     * observers see them later on the main thread.
     */
    val isConnected = MutableLiveData<Boolean>().apply { i(false) }
    /**
     * Set to true by a network-failure session event; nothing in this class sets it back to false.
     */
    val networkFailure = MutableLiveData<Boolean>().apply { i(false) }
    val timingTimeout = MutableLiveData<Boolean>().apply { i(false) }
    val audioError = MutableLiveData<AudioChapterNeedAction>()
    /**
     * Seeded with a placeholder state so observers never receive null.
     */
    val playbackState = MutableLiveData<PlaybackStateCompat>().apply { i(DefaultStates.playbackState) }
    val metadata = MutableLiveData<MediaMetadataCompat>().apply { i(DefaultStates.metadata) }
    /**
     * Last mapped playback state, used so that saving position and analytics run once per
     * transition rather than on every state callback.
     */
    private var state: PlaybackState = PlaybackState.STATE_NONE
    /**
     * Empty until the first metadata carrying a media id arrives.
     */
    private var chapterId = ""

    private val connectionCallback = ConnectionCallback(context)

    /**
     * The constructor reads connectionCallback, so it must be declared below that field, and
     * connect() starts the binding during construction.
     */
    private val mediaBrowser = MediaBrowserCompat(
        context,
        serviceComponent,
        connectionCallback,
        extras
    ).apply { connect() }

    /**
     * Assigned in onConnected; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mediaController: MediaControllerCompat
        private set

    /**
     * Reads mediaController on every access, so it throws until the first connection succeeds.
     */
    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    @Suppress("DEPRECATION")
    private inner class ConnectionCallback(private val context: Context) : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            val token = mediaBrowser.sessionToken
            // Each onConnected call builds a new controller for the current session token and
            // registers a new ControllerCallback on it.
            mediaController = MediaControllerCompat(context, token).apply {
                registerCallback(ControllerCallback())
            }
            mediaController.playbackState
            isConnected.i(true)
        }

        override fun onConnectionSuspended() {
            isConnected.i(false)
        }

        override fun onConnectionFailed() {
            isConnected.i(false)
        }
    }

    private inner class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // The media id is treated as the chapter id and must parse as an Int.
            val chapId = metadata?.d(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            if (chapId != null) {
                // Reacts only when the chapter changes, so repeated metadata for the same chapter
                // writes no extra history row; a non-numeric id throws NumberFormatException on
                // toInt.
                if (this@ReaderAudioServiceConnection.chapterId != chapId) {
                    val engine = PreferencesHolder.mPreferences.getInt("player_voice", 1)
                    this@ReaderAudioServiceConnection.chapterId = chapId
                    bookAudioDataProvider.value.lastChapterId = chapId.toInt()
                    val dataProvider = bookAudioDataProvider.value
                    // Save the reading progress when a new chapter starts playing
                    if (chapId.toInt() == dataProvider.lastChapterId) {
                        // Inserts book, chapter, chapter code (0 if the chapter detail is null),
                        // chapter name ("" if null) and the time in epoch seconds; the returned
                        // disposable is kept in the provider's collection.
                        val disposable = dataProvider.repository.store.audioHistoryDao.insertHistory(
                            dataProvider.lastBookId,
                            dataProvider.lastChapterId,
                            dataProvider.currentChapter?.chapterCode ?: 0,
                            dataProvider.currentChapter?.name ?: "",
                            System.currentTimeMillis() / 1000
                        ).subscribe()
                        dataProvider.disposables.add(disposable)
                    }
                }
            }
            // Metadata that is null or has no media id is replaced with the placeholder before
            // posting.
            val className =
                if (metadata?.d(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) DefaultStates.metadata else metadata
            this@ReaderAudioServiceConnection.metadata.i(className)
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // The raw state is mapped and compared with the last mapped state, so only mapped
            // transitions reach the branches below, while playbackState is still posted on every
            // call.
            if (state != null && this@ReaderAudioServiceConnection.state != y_2.toPlaybackState(state)) {
                this@ReaderAudioServiceConnection.state = y_2.toPlaybackState(state)
                when (this@ReaderAudioServiceConnection.state) {
                    PlaybackState.STATE_PLAYING -> {
                        // Extrapolate the current position from the last update while playing
                        val position = if (state.a == PlaybackStateCompat.STATE_PLAYING) {
                            // While playing, the position is extrapolated as position plus elapsed
                            // time times speed: 10000 ms reported 2000 ms ago at speed 1.5 gives
                            // 10000 + 2000 × 1.5 = 13000 ms.
                            val timeDelta = SystemClock.elapsedRealtime() - state.h
                            (state.b + (timeDelta * state.d)).toLong()
                        } else {
                            state.b
                        }
                        BookAudioDataProvider.getInstance().saveLastPosition(position)
                        val engine = PreferencesHolder.mPreferences.getInt("player_voice",1)

                        val isAnalyticsEnabled = SensorAnalytics.enabled
                        val bookId = bookAudioDataProvider.value.lastBookId.toString()
                        val chapId = chapterId
                        val chapterCode = bookAudioDataProvider.value.currentChapter?.chapterCode ?: 0
                        // Computed the same way as position, so isStart is true only when playback
                        // is exactly at 0, for example a chapter just begun and reported with no
                        // elapsed time.
                        val startPosition = if (state.a == PlaybackStateCompat.STATE_PLAYING) {
                            val timeDelta = SystemClock.elapsedRealtime() - state.h
                            (state.b + (timeDelta * state.d)).toLong()
                        } else {
                            state.b
                        }
                        val isStart = if (startPosition == 0L) {
                            true
                        } else {
                            false
                        }
                        val json = JSONObject()
                        json.put("book_id", bookId)
                        json.put("chapter_id", chapId)
                        json.put("chapter_code", chapterCode)
                        json.put("is_start", isStart)
                        // Sends book_id and chapter_id as strings and chapter_code as an Int.
                        SensorAnalytics.track("audio_chapter_play", json)
                    }
                    PlaybackState.STATE_PAUSED -> {
                        val position = if (state.a == PlaybackStateCompat.STATE_PLAYING) {
                            val timeDelta = SystemClock.elapsedRealtime() - state.h
                            (state.b + (timeDelta * state.d)).toLong()
                        } else {
                            state.b
                        }
                        BookAudioDataProvider.getInstance().saveLastPosition(position)
                        val engine = PreferencesHolder.mPreferences.getInt("player_voice",1)
                    }
                    PlaybackState.STATE_STOPPED -> {
                        // A stop resets the saved position to 0 instead of keeping the last one.
                        BookAudioDataProvider.getInstance().saveLastPosition(0)
                        val engine = PreferencesHolder.mPreferences.getInt("player_voice",1)
                    }
                    else -> {}
                }
            }
            // A null state is posted as the placeholder state.
            playbackState.i(
                if (state == null) {
                    DefaultStates.playbackState
                } else {
                    state
                }
            )
        }

        override fun onAudioInfoChanged(info: MediaControllerCompat.PlaybackInfo?) {}

        override fun onSessionDestroyed() {
            // This reuses ConnectionCallback.onConnectionFailed(), which publishes false to isConnected.
            connectionCallback.onConnectionFailed()
        }

        /**
         * Events with any other name are ignored.
         */
        override fun onSessionEvent(event: String?, extras: Bundle?) {
            when (event) {
                "com.dalravik.app.TIMING_TIMEOUT" -> {
                    timingTimeout.i(true)
                }
                "com.dalravik.app.NETWORK_FAILURE" -> {
                    networkFailure.i(true)
                }
                "com.dalravik.app.AUDIO_ERROR" -> {
                    // An error event without extras, or whose extra is not an
                    // AudioChapterNeedAction, returns without posting anything.
                    if (extras != null) {
                        val action =
                            extras.getSerializable("com.dalravik.app.AUDIO_ERROR") as? AudioChapterNeedAction
                                ?: return
                        audioError.i(action)
                    }
                }
            }
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: ReaderAudioServiceConnection? = null

        /**
         * Double-checked locking: once an instance exists, later calls return it and ignore the
         * new context, component and extras.
         */
        fun getInstance(
            context: Context,
            serviceComponent: ComponentName,
            extras: Bundle?
        ) = instance ?: synchronized(this) {
            instance ?: ReaderAudioServiceConnection(context, serviceComponent, extras).also {
                instance = it
            }
        }
    }
}

/**
 * postValue can be called from any thread; if several values are posted before the main thread
 * runs, observers receive only the last one.
 */
private fun <T> MutableLiveData<T>.i(value: T) = postValue(value)

/** Placeholders published in place of null. */
private object DefaultStates {
    // Each read returns the value held in AudioClientDefaults at that moment.
    val playbackState: PlaybackStateCompat get() = AudioClientDefaults.EMPTY_PLAYBACK_STATE
    val metadata: MediaMetadataCompat get() = AudioClientDefaults.EMPTY_METADATA
}

/** The provider's chapter, book and chapter detail under the names this connection uses. */
private var BookAudioDataProvider.lastChapterId: Int
    get() = chapterId
    set(value) { chapterId = value }
private val BookAudioDataProvider.lastBookId: Int get() = bookId
private val BookAudioDataProvider.currentChapter get() = chapterDetail

/** The state's fields under the short names the callbacks above read. */
private val PlaybackStateCompat.a: Int get() = state
private val PlaybackStateCompat.b: Long get() = position
private val PlaybackStateCompat.d: Float get() = playbackSpeed
private val PlaybackStateCompat.h: Long get() = lastPositionUpdateTime
private fun MediaMetadataCompat.d(key: String): String? = getString(key)
