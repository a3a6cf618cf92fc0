package com.dalravik.app.audio.service

import a8.l0_2
import and.legendnovel.app.LoadMoreListener
import and.legendnovel.app.ui.discover.genre.more.Function1Adapter
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.k_2
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.b0_2
import android.support.v4.media.session.y_2
import android.support.v4.os.ResultReceiver
import com.dalravik.app.audio.model.AudioChapterAudioItem
import com.dalravik.app.audio.model.AudioChapterNeedAction
import com.dalravik.app.audio.notification.MediaNotificationManager
import com.google.android.exoplayer2.g2_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.s1_2
import app.tasks.AppPreferences
import app.bookstore.model.UserInfo2
import l7.j_2
import l7.l_2
import n3.SessionTokenTask
import r1.g_2
import r1.n_2
import r1.r_2
import java.util.Collections
import java.util.concurrent.TimeUnit

class ReaderAudioService : r_2() {

    private val audioAttributes: i6.d_2 = i6.d_2(2, 0, 1, 1, 0)
    private var userStatus: Int = 0
    /**
     * The order must match the index stored under "player_speed".
     */
    val playbackSpeeds by lazy {
        listOf(0.5f, 1f, 1.5f, 2.0f)
    }
    val playerSpeedIndex by lazy {
        AppPreferences.mPreferences.getInt("player_speed", 1)
    }
    val exoPlayer: com.google.android.exoplayer2.r_2 by lazy {
        // Each a_2.i check requires builder.r to still be false. Setting r = true last locks the
        // builder, so further changes fail. 15000 ms is 15 s.
        val builder = q_2(this)
        // seek back and forward increments of 15 seconds
        a8.a_2.i(!builder.r)
        builder.l = 15000L
        a8.a_2.i(!builder.r)
        builder.m = 15000L
        a8.a_2.i(!builder.r)
        builder.r = true
        val player = g2_2(builder)

        // audio attributes with audio focus handling
        player.p0()
        val impl = player.c
        impl.E0()
        if (!impl.k1) {
            // The attributes listeners are notified only when the attributes actually differ.
            val unchanged = l0_2.a(impl.k0, audioAttributes)
            val listeners = impl.m
            if (!unchanged) {
                impl.k0 = audioAttributes
                impl.x0(1, 3, audioAttributes)
                listeners.c(20, LoadMoreListener(audioAttributes, 13))
            }
            val audioFocusManager = impl.A
            audioFocusManager.b(audioAttributes)
            impl.i.a(audioAttributes)
            val playWhenReady = impl.i()
            val playerCommand = audioFocusManager.d(impl.W(), playWhenReady)
            impl.B0(playerCommand, if (playWhenReady && playerCommand != 1) 2 else 1, playWhenReady)
            listeners.b()
        }

        // pause when audio becomes noisy
        player.p0()
        impl.E0()
        if (!impl.k1) {
            impl.z.d(true)
        }
        player.x(playerEventListener)
        // The stored index must be 0..3, or this throws. The default 1 selects 1f. Being lazy, it
        // is read once per service instance.
        player.e(s1_2(playbackSpeeds[playerSpeedIndex]))
        player
    }
    private val dataSourceFactory by lazy {
        z7.q_2(this)
    }
    private var timerActive = false
    var startPosition: Int = 0
    private var bookId = -1
    private var chapterId = -1
    private var queueIndex = -1




    /**
     * Null extras leave every field and the queue unchanged.
     */
    private fun resolveActionIntent(extras: Bundle?) {
        extras?.also {
            bookId = extras.getInt("extra_book_id", -1)
            chapterId = extras.getInt("extra_chapter_id", -1)
            bookAudioDataProvider.bookId = this.bookId
            bookAudioDataProvider.chapterId = this.chapterId
            // A Long position is cut to Int, so values above Int.MAX_VALUE ms wrap.
            startPosition = extras.getLong("extra_start_play_position").toInt()
            val playWhenReady = extras.getBoolean("extra_play_when_ready", true)

            // The old queue is dropped before the load, so only the loaded chapter ends up queued.
            mediaItems.clear()
            playlist.y()
            bookAudioDataProvider.loadBookAudioByChapterId(bookId, chapterId,
                AppPreferences.mPreferences.getInt("player_voice", 1), 0,
                onSuccess = { nextMediaItem: AudioChapterAudioItem? ->
                    if (nextMediaItem != null) {
                        val next = createMediaMetadata(nextMediaItem)
                        if (!mediaItems.contains(next)) {
                            mediaItems.add(next)
                        }
                        val size = mediaItems.size
                        prepareAndSeek(mediaItems, next, playWhenReady, startPosition.toLong())
                    }
                },
                onError = { error: AudioChapterNeedAction ->
                    Bundle().also {
                        it.putSerializable("com.dalravik.app.AUDIO_ERROR", error)
                        // The error goes out as a session event, and its extras key equals the
                        // event name.
                        mediaSession.c(it, "com.dalravik.app.AUDIO_ERROR")
                    }
                })
        }
    }


    var isPrepared = false

    val disposables = io.reactivex.disposables.CompositeDisposable()
    private val playerEventListener = ReaderPlayerListener(this)
    val playlist = l_2()

    fun createMediaMetadata(item: AudioChapterAudioItem): MediaMetadataCompat {
        val builder = k_2(0)
        // Item duration is in seconds, for example 90 s gives 90000 ms.
        val durationMs = TimeUnit.SECONDS.toMillis(item.duration)
        builder.n("android.media.metadata.MEDIA_ID", item.mediaId)
        val title = item.title
        builder.n("android.media.metadata.TITLE", title)
        builder.n("android.media.metadata.ALBUM", item.album)
        builder.m(durationMs, "android.media.metadata.DURATION")
        builder.n("android.media.metadata.MEDIA_URI", item.mediaUri)
        val coverUrl = item.coverUrl
        builder.n("android.media.metadata.ALBUM_ART_URI", coverUrl)
        builder.m(1L, "android.media.metadata.TRACK_NUMBER")
        builder.m(1L, "android.media.metadata.NUM_TRACKS")
        builder.m(2L, "com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS")
        builder.n("android.media.metadata.DISPLAY_TITLE", item.displayTitle)
        builder.n("android.media.metadata.DISPLAY_SUBTITLE", title)
        builder.n("android.media.metadata.DISPLAY_DESCRIPTION", title)
        builder.n("android.media.metadata.DISPLAY_ICON_URI", coverUrl)
        builder.m(0L, "android.media.metadata.DOWNLOAD_STATUS")
        builder.n("android.media.metadata.DISPLAY_ICON_URI", coverUrl)
        builder.n("android.media.metadata.ALBUM_ART_URI", coverUrl)
        val metadata = MediaMetadataCompat(builder.a)
        // copy the metadata into the description extras
        metadata.b().g?.putAll(Bundle(metadata.a))
        return metadata
    }

    fun prepareAndSeek(
        mediaMetadata: ArrayList<MediaMetadataCompat>,
        toBeMetadata: MediaMetadataCompat,
        playWhenReady: Boolean,
        playPosition: Long
    ) {

        // This is -1 when toBeMetadata is not in the list.
        val toBeIndex = mediaMetadata.indexOf(toBeMetadata)

        // stop the current player before loading the queue
        val prevPlayer = currentPlayer
        prevPlayer.u(playWhenReady)
        prevPlayer.stop()
       // Only the ExoPlayer path loads a queue; any other player is just stopped.
       if(currentPlayer == exoPlayer){
            // Sources are appended after whatever the playlist already holds. Both callers clear
            // mediaItems and the playlist first, so the queue mirrors mediaItems.
            mediaItems.forEach { item ->
                val mediaSource = item.toMediaSource(dataSourceFactory)
                synchronized(playlist) {
                    val size = playlist.k.size
                    synchronized(playlist) {
                        playlist.x(size, Collections.singletonList(mediaSource))
                    }
                }
            }

           exoPlayer.s(playlist)
            (exoPlayer as com.bumptech.glide.load.engine.bitmap_recycle.a_2).a0(toBeIndex, 10, playPosition, false)
        }
    }




    private val audioFocusListener by lazy {
        // focus changes are ignored
        AudioManager.OnAudioFocusChangeListener { }
    }
    override fun c(
        rootHints: Bundle?,
        clientPackageName: String
    ): k_2? {
         rootHints?.run {
             // With null hints the previously set bookId is kept.
             bookId = getInt("extra_book_id", -1)
             bookAudioDataProvider.bookId = bookId
        }
        return k_2(
            3,
            null
        )
    }

    override fun d(
        parentId: String,
        result: n_2
    ) {
        result.a()
        val  mediaItems = ArrayList<Any>()
        when(parentId) {
            "media_root_id" -> {

            }
        }

        result.d(mediaItems)
    }




    lateinit var currentPlayer: com.google.android.exoplayer2.r_2
    val mediaItems = ArrayList<MediaMetadataCompat>()
    lateinit var mediaSession: y_2
    lateinit var notificationManager: MediaNotificationManager
    lateinit var mediaSessionConnector: m6.d_2
    lateinit var bookAudioDataProvider: BookAudioDataProvider
    lateinit var audioManager: AudioManager
    override fun onCreate() {
        super.onCreate()
        // create the default player
        currentPlayer = exoPlayer

        val sessionActivityPendingIntent =
            packageManager?.getLaunchIntentForPackage(packageName)?.let { sessionIntent ->
                PendingIntent.getActivity(this, 0, sessionIntent,
                    if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    else PendingIntent.FLAG_UPDATE_CURRENT)
            }

        mediaSession = y_2(this, "ReaderAudioService").apply {
            a.a.setSessionActivity(sessionActivityPendingIntent)
            a.a.isActive = true
            val iterator = c.iterator()
            if (iterator.hasNext()) {
                throw androidx.privacysandbox.ads.adservices.java.internal.a_2.j(iterator)
            }
        }

        val stateBuilder = b0_2()
        stateBuilder.b = 516L
        mediaSession.d(PlaybackStateCompat(0, 0L, 0L, 0.0f, stateBuilder.b, 0, null, 0L,
            stateBuilder.a, stateBuilder.c, null))

        val token = mediaSession.a.b ?: throw IllegalArgumentException("Session token may not be null")
        // The session token may be set only once per service.
        if (f != null) {
            throw IllegalStateException("The session token has already been set")
        }
        f = token
        val impl = a
        (impl.d as r_2).e_3.c(SessionTokenTask(7, impl, token))

        val sessionToken = mediaSession.a.b
        notificationManager = MediaNotificationManager(this,
            sessionToken,
            ReaderServiceRef(this))

        mediaSessionConnector = m6.d_2(mediaSession)
        mediaSessionConnector.e()

        val playbackPreparer = MediaSessionCallback(this)
        val currentPreparer = mediaSessionConnector.j
        // The old preparer is removed from the command receivers, so only one preparer handles
        // commands.
        if (currentPreparer !== playbackPreparer) {
            val commandReceivers = mediaSessionConnector.d
            if (currentPreparer != null) {
                commandReceivers.remove(currentPreparer)
            }
            mediaSessionConnector.j = playbackPreparer
            if (!commandReceivers.contains(playbackPreparer)) {
                commandReceivers.add(playbackPreparer)
            }
            mediaSessionConnector.e()
        }

        val queueNavigator = QueueNavigator(this, mediaSession)
        val currentNavigator = mediaSessionConnector.k
        if (currentNavigator !== queueNavigator) {
            val commandReceivers = mediaSessionConnector.d
            if (currentNavigator != null) {
                commandReceivers.remove(currentNavigator)
            }
            mediaSessionConnector.k = queueNavigator
            if (!commandReceivers.contains(queueNavigator)) {
                commandReceivers.add(queueNavigator)
            }
        }

        // This asserts the player's G() is the same object as connector.b.
        a8.a_2.e(currentPlayer.G() === mediaSessionConnector.b)
        val previousPlayer = mediaSessionConnector.i
        val componentListener = mediaSessionConnector.c
        // The component listener moves from the previous player to the current one.
        previousPlayer?.o(componentListener)
        mediaSessionConnector.i = currentPlayer
        currentPlayer.x(componentListener)
        mediaSessionConnector.e()
        mediaSessionConnector.d()
        notificationManager.showNotificationForPlayer(currentPlayer)

        // This must be assigned before any custom action or root request reaches
        // resolveActionIntent.
        bookAudioDataProvider = BookAudioDataProvider.instance
        val timerSubject = bookAudioDataProvider.timerLiveData
        val timerStatus = timerSubject.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(Function1Adapter(25) { _: Boolean? ->
                mediaSession.c(null, "com.dalravik.app.TIMING_TIMEOUT")
                // When the timer fires, clients are told and playback pauses without stopping.
                exoPlayer.u(false)
            }).subscribe()
        // All three subscriptions are disposed together in onDestroy.
        disposables.add(timerStatus)

        val timeoutSubject = bookAudioDataProvider.timeoutLiveData
        val timerVipStatus = timeoutSubject.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(Function1Adapter(26) { _: Boolean? ->
                if ((exoPlayer as com.bumptech.glide.load.engine.bitmap_recycle.a_2).X()) {
                    mediaSession.c(null, "com.dalravik.app.VIP_TIMEOUT")
                }
                exoPlayer.u(false)
            }).subscribe()
        disposables.add(timerVipStatus)

        val subsSubject = bookAudioDataProvider.subsLiveData
        val userStatus = subsSubject.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(Function1Adapter(27) { user: UserInfo2 ->
                if(user.status != this@ReaderAudioService.userStatus) {
                    exoPlayer.stop()
                    this@ReaderAudioService.userStatus = user.status
                }
            }).subscribe()
        disposables.add(userStatus)

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The lazy listener is one instance, so the same one is abandoned in onDestroy.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)

    }

    override fun onDestroy() {
        super.onDestroy()
        mediaSession.a.a.isActive = false
        val iterator = mediaSession.c.iterator()
        if (iterator.hasNext()) {
            throw androidx.privacysandbox.ads.adservices.java.internal.a_2.j(iterator)
        }
        mediaSession.b()
        disposables.clear()
        // The listener is removed before the player is released.
        exoPlayer.o(playerEventListener)
        exoPlayer.a()
        bookAudioDataProvider.dispose()
        audioManager.abandonAudioFocus(audioFocusListener)

    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        //ensure we done with the player
        currentPlayer.stop()

    }

    override fun b(
        action: String,
        extras: Bundle?,
        result: g_2
    ) {
        // A browser action result can be answered only once, so this throws if it was already
        // answered. It is then marked sent and answered with -1 and no data before the action
        // runs, so callers never get data back.
        if (result.c || result.d) {
            throw IllegalStateException(
                "sendError() called when either sendResult() or sendError() had already been called for: " + result.a)
        }
        result.d = true
        (result.g as ResultReceiver).c(-1, null)
        when(action) {
            "action_playback_speed" -> {
                // A missing key means 1f and null extras mean no change. The speed is not written
                // back to "player_speed".
                val playbackSpeed = extras?.getFloat("playback_speed", 1f)
                playbackSpeed?.run {
                    exoPlayer.e(s1_2(playbackSpeed))
                }
            }
            "action_playback_voice" -> {
                resolveActionIntent(extras)
            }
            "ACTION_PLAYER_TIMER" -> {
                extras?.run {
                    val minute = extras.getLong("EXTRA_TIMER_VALUE", -1)
                    // -2020 is a sentinel distinct from the -1 default. It starts no timer; it
                    // only sets timerActive and trims the playlist.
                    val isEmptyPlaylist = minute == -2020L
                    if(isEmptyPlaylist) {
                        timerActive = true
                        // This trims only when the playlist holds an entry past queueIndex. For
                        // example, size 3 and queueIndex 0 gives 2 > 0, so index 2 is removed.
                        if(playlist.C() - 1 > queueIndex){
                            // drop the last queued source
                            val size = playlist.C()
                            val lastIndex = size - 1
                            synchronized(playlist) {
                                synchronized(playlist) {
                                    (playlist.k[lastIndex] as j_2).a
                                }
                                // This removes the range lastIndex until size, which is exactly
                                // one entry, the last one.
                                playlist.E(lastIndex, size)
                            }
                        }
                    } else {
                        if (timerActive) {
                            timerActive = false
                        }
                        // -1 is also what a missing key yields, and it maps to startTimer(null).
                        // Any other value is passed on as minutes.
                        if (minute == -1L) {
                            bookAudioDataProvider.startTimer(null)
                        } else {
                            bookAudioDataProvider.startTimer(minute)
                        }
                    }

                }
            }
            "ACTION_CHANGE_BOOK" -> {
                // With null extras bookId becomes -1 and resolveActionIntent does nothing.
                // Otherwise resolveActionIntent reads the same key again.
                bookId = extras?.getInt("extra_book_id", -1)?:-1
                resolveActionIntent(extras)
            }
            "ACTION_CHANGE_CHAPTER" -> {
                resolveActionIntent(extras)
            }
        }
    }


}
