package com.dalravik.app.audio.client

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.m_2
import android.support.v4.media.session.n_2
import androidx.lifecycle.MutableLiveData
import androidx.work.impl.model.k_2
import com.dalravik.app.audio.model.AudioChapterNeedAction
import com.dalravik.app.audio.model.PlaybackState
import com.dalravik.app.audio.service.BookAudioDataProvider
import group.deny.ad.core.database.AudioClientConnection

/**
 * Opens the browser connection while it is being constructed. The result arrives later through
 * connectionCallback.
 */
class AudioClient(context: Context, serviceComponent: ComponentName, extras: Bundle) {

    companion object {
        @Volatile
        var instance: AudioClient? = null
    }

    val extras: Bundle = extras
    val bookAudioDataProvider by lazy {
        BookAudioDataProvider()
    }

    /**
     * Must be assigned before getTransportControls2 is called, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaController: k_2
    val ready = MutableLiveData<Boolean>()

    val networkFailure = MutableLiveData<Boolean>()
    val timingTimeout = MutableLiveData<Boolean>()
    val chapterNeedAction = MutableLiveData<AudioChapterNeedAction>()

    val playbackState = MutableLiveData<PlaybackStateCompat>()
    val metadata = MutableLiveData<MediaMetadataCompat>()

    /**
     * Declared before connectionCallback and mediaSession, so these defaults are queued before
     * connect() starts.
     */
    init {
        ready.postValue(false)
        networkFailure.postValue(false)
        timingTimeout.postValue(false)

        playbackState.postValue(AudioClientDefaults.EMPTY_PLAYBACK_STATE)
        metadata.postValue(AudioClientDefaults.EMPTY_METADATA)
    }

    val connectionCallback = AudioClientConnection(this, context)

    val mediaSession = MediaBrowserCompat(
        context,
        serviceComponent,
        connectionCallback,
        extras
    ).apply {
        connect()
    }

    var state: PlaybackState = PlaybackState.STATE_NONE

    /**
     * Empty until the first metadata arrives, so any real id counts as a change.
     */
    var mediaId: String = ""

    fun getTransportControls2(): m_2 {
        val transportControls = (this.mediaController.b as android.support.v4.media.session.h_2).a.getTransportControls()
        val controlsImpl: m_2
        // SDK 29 and above wrap the controls in n_2, and older levels in m_2.
        if (Build.VERSION.SDK_INT >= 29) {
            controlsImpl = n_2(transportControls)
        } else {
            controlsImpl = m_2(transportControls)
        }
        return controlsImpl
    }

}
