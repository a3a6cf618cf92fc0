/*
 * Wraps a MediaBrowserCompat connection to the player service and exposes the player's status as
 * LiveData for screens to observe. Construction posts default values, builds the connection
 * callback and starts connecting at once. AudioClientConnection receives the client itself, and
 * mediaController must be assigned before transport controls are used. AudioClientCallback later
 * writes state, mediaId and the LiveData fields. Commands go out as custom actions, and disconnect
 * drops one subscription, the connection and the shared instance.
 */
package com.dalravik.app.audio.client

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.MediaControllerCompat.TransportControls as m_2
import androidx.lifecycle.MutableLiveData
import android.support.v4.media.session.MediaControllerCompat as k_2
import com.dalravik.app.audio.model.AudioChapterNeedAction
import com.dalravik.app.audio.model.PlaybackState
import com.dalravik.app.audio.service.BookAudioDataProvider
import group.deny.ad.core.database.AudioClientConnection

class AudioClient(context: Context, serviceComponent: ComponentName, extras: Bundle) {

    companion object {
        @Volatile
        var instance: AudioClient? = null

        /** Hands out the one client that screens share. */
        @JvmField
        val pool = AudioClientPool
    }

    val extras: Bundle = extras
    val bookAudioDataProvider by lazy {
        BookAudioDataProvider()
    }

    lateinit var mediaController: k_2
    val ready = MutableLiveData<Boolean>()

    val networkFailure = MutableLiveData<Boolean>()
    val timingTimeout = MutableLiveData<Boolean>()
    val chapterNeedAction = MutableLiveData<AudioChapterNeedAction>()

    val playbackState = MutableLiveData<PlaybackStateCompat>()
    val metadata = MutableLiveData<MediaMetadataCompat>()

    /**
     * Runs before the browser below is built, since Kotlin initializes in declaration order, so
     * the defaults are queued before connecting starts; postValue delivers them on the main thread
     * later, not immediately.
     */
    init {
        ready.postValue(false)
        networkFailure.postValue(false)
        timingTimeout.postValue(false)

        playbackState.postValue(AudioClientDefaults.EMPTY_PLAYBACK_STATE)
        metadata.postValue(AudioClientDefaults.EMPTY_METADATA)
    }

    /**
     * Declared ahead of mediaSession because it is passed to that constructor.
     */
    val connectionCallback = AudioClientConnection(this, context)

    val mediaSession = MediaBrowserCompat(
        context,
        serviceComponent,
        connectionCallback,
        extras
    ).apply {
        connect()
    }

    /**
     * Last mapped state, kept apart from playbackState so the callback can act only on real
     * transitions.
     */
    var state: PlaybackState = PlaybackState.STATE_NONE

    var mediaId: String = ""

    /**
     * Throws UninitializedPropertyAccessException until mediaController is assigned; check
     * isConnected first.
     */
    fun getTransportControls2(): m_2 {
        return mediaController.transportControls
    }

    val transportControls2: m_2
        @JvmName("transportControls2") get() = getTransportControls2()

    fun getTransportControls(): m_2 = getTransportControls2()

    /** True once the session is connected and mediaController is set. */
    val isConnected: Boolean get() = this::mediaController.isInitialized

    /** The media controller once the session is connected. */
    fun controller(): k_2 = mediaController

    /** The browser connection; the player service answers its custom actions. */
    val mediaSessionConnection: MediaBrowserCompat get() = mediaSession

    /** Sends [action] with [bundle] to the player service's onCustomAction. */
    fun sendCommand(bundle: Bundle, action: String) {
        mediaSession.sendCustomAction(action, bundle, null)
    }

    /** Drops the subscription to [parentId] and the connection to the player service. */
    fun disconnect(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaSession.unsubscribe(parentId, callback)
        mediaSession.disconnect()
        // Clears the shared instance only when it still points to this client, so a newer client
        // stored there is kept.
        if (instance === this) instance = null
    }

}
