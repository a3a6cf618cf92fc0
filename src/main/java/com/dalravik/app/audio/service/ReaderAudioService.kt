/*
 * A media browser service that plays book chapter audio through one ExoPlayer, exposed to
 * controllers by a MediaSessionCompat and a MediaSessionConnector. Book, chapter and voice custom
 * actions go through resolveActionIntent. It reads ids and the start position from the extras,
 * clears mediaItems and playlist, and asks bookAudioDataProvider to load the chapter. On success
 * createMediaMetadata builds the entry and prepareAndSeek turns mediaItems into sources, prepares
 * the player and seeks. onCreate must run before any of this, since it fills the lateinit fields
 * and subscribes to the provider's timer, timeout and subscription streams, which pause or stop
 * the player; onDestroy releases them.
 */
package com.dalravik.app.audio.service

import and.legendnovel.app.ui.discover.genre.more.Function1Adapter
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.MediaSessionCompat as y_2
import com.dalravik.app.audio.model.AudioChapterAudioItem
import com.dalravik.app.audio.model.AudioChapterNeedAction
import com.dalravik.app.audio.notification.MediaNotificationManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters as s1_2
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ConcatenatingMediaSource as l_2
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import app.tasks.AppPreferences
import app.bookstore.model.UserInfo2
import androidx.media.MediaBrowserServiceCompat as r_2
import java.util.Collections
import java.util.concurrent.TimeUnit
import shrunk.*

class ReaderAudioService : r_2() {

    // The player receives these attributes with audio focus handling turned on, so ExoPlayer
    // itself reacts to focus loss.
    private val audioAttributes: AudioAttributes = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build()
    // Last subscription status seen; any emitted status that differs, including a first non-zero
    // one against this initial 0, stops the player.
    private var userStatus: Int = 0
    // Indexed by playerSpeedIndex; the default index 1 gives normal speed 1f.
    val playbackSpeeds by lazy {
        listOf(0.5f, 1f, 1.5f, 2.0f)
    }
    // Read once, when exoPlayer is first built, and must lie in 0..3 because it indexes
    // playbackSpeeds.
    val playerSpeedIndex by lazy {
        AppPreferences.mPreferences.getInt("player_speed", 1)
    }
    // Lazy, so it is built on first access, which is the currentPlayer assignment in onCreate.
    val exoPlayer: ExoPlayer by lazy {
        // seek back and forward increments of 15 seconds (15000 ms)
        val player = ExoPlayer.Builder(this)
            .setSeekBackIncrementMs(15000L)
            .setSeekForwardIncrementMs(15000L)
            .build()

        // audio attributes with audio focus handling
        player.setAudioAttributes(audioAttributes, true)

        // pause when audio becomes noisy
        player.setHandleAudioBecomingNoisy(true)
        // Because the player is built after construction, playerEventListener, declared further
        // down, is already set here.
        player.addListener(playerEventListener)
        // For example, a stored index of 2 gives playbackSpeeds[2] = 1.5f, so playback starts at
        // 1.5x.
        player.setPlaybackParameters(s1_2(playbackSpeeds[playerSpeedIndex]))
        player
    }
    // Used by toMediaSource in prepareAndSeek to open each item's media URI.
    private val dataSourceFactory by lazy {
        DefaultDataSource.Factory(this)
    }
    // Set true only by the -2020 timer value; any other timer value clears it.
    internal var timerActive = false
    // Milliseconds narrowed to Int, so positions must fit in Int; used as the seek position when a
    // chapter is prepared.
    var startPosition: Int = 0
    // -1 means no book id was supplied.
    internal var bookId = -1
    private var chapterId = -1
    internal var queueIndex = -1




    // Null extras leave everything unchanged. Missing ids default to -1 and playWhenReady defaults
    // to true. The voice comes from the "player_voice" preference, default 1.
    private fun resolveActionIntent(extras: Bundle?) {
        extras?.also {
            bookId = extras.getInt("extra_book_id", -1)
            chapterId = extras.getInt("extra_chapter_id", -1)
            bookAudioDataProvider.bookId = this.bookId
            bookAudioDataProvider.chapterId = this.chapterId
            startPosition = extras.getLong("extra_start_play_position").toInt()
            val playWhenReady = extras.getBoolean("extra_play_when_ready", true)

            // Clearing before the load keeps playlist indexes matching mediaItems. Otherwise, with
            // one old source left, the new chapter would be appended at index 1 while
            // prepareAndSeek seeks to indexOf(next) = 0, the old source.
            mediaItems.clear()
            playlist.clear()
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
                        // Controllers receive the failed action in the bundle under the same key
                        // as the event name.
                        mediaSession.sendSessionEvent("com.dalravik.app.AUDIO_ERROR", it)
                    }
                })
        }
    }


    var isPrepared = false

    // Holds the three stream subscriptions made in onCreate; onDestroy clears them.
    val disposables = io.reactivex.disposables.CompositeDisposable()
    private val playerEventListener = ReaderPlayerListener(this)
    // Concatenating source the player plays; prepareAndSeek appends to it and the timer action may
    // drop its last entry.
    val playlist = l_2()

    fun createMediaMetadata(item: AudioChapterAudioItem): MediaMetadataCompat {
        val builder = MediaMetadataCompat.Builder()
        // The item's duration is in seconds; for example, 90 becomes 90000 ms.
        val durationMs = TimeUnit.SECONDS.toMillis(item.duration.toLong())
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
        val metadata = builder.build()
        // copy the metadata into the description extras
        metadata.description.extras?.putAll(Bundle(metadata.bundle))
        return metadata
    }

    fun prepareAndSeek(
        mediaMetadata: ArrayList<MediaMetadataCompat>,
        toBeMetadata: MediaMetadataCompat,
        playWhenReady: Boolean,
        playPosition: Long
    ) {

        // -1 when the entry is absent. Sources are built from the mediaItems field, not this
        // parameter, so both shown callers pass mediaItems to keep the index valid.
        val toBeIndex = mediaMetadata.indexOf(toBeMetadata)

        // stop the current player before loading the queue
        val prevPlayer = currentPlayer
        // Set before stop so that the later prepare starts playback or not, as requested.
        prevPlayer.playWhenReady = playWhenReady
        prevPlayer.stop()
       // Sources are built only when currentPlayer is the exoPlayer instance; otherwise the player
       // is just stopped.
       if(currentPlayer == exoPlayer){
            mediaItems.forEach { item ->
                val mediaSource = item.toMediaSource(dataSourceFactory)
                synchronized(playlist) {
                    val size = playlist.size
                    synchronized(playlist) {
                        // Each source goes in at the current end, so playlist order follows
                        // mediaItems order.
                        playlist.addMediaSources(size, Collections.singletonList<com.google.android.exoplayer2.source.MediaSource>(mediaSource))
                    }
                }
            }

           exoPlayer.setMediaSource(playlist)
           exoPlayer.prepare()
           // For example, mediaItems [A] with an empty playlist gives playlist [A], and the player
           // seeks to window 0 at startPosition.
           exoPlayer.seekTo(toBeIndex, playPosition)
        }
    }




    // One lazy instance, so abandonAudioFocus in onDestroy gets the same listener that was passed
    // to requestAudioFocus.
    private val audioFocusListener by lazy {
        // focus changes are ignored
        AudioManager.OnAudioFocusChangeListener { }
    }
    // Every client gets the root, since this never returns null.
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
         // Null hints leave bookId unchanged; the provider gets a copy of the new id.
         rootHints?.run {
             bookId = getInt("extra_book_id", -1)
             bookAudioDataProvider.bookId = bookId
        }
        return BrowserRoot(
            "media_root_id",
            null
        )
    }

    // Every parentId, the root included, gets an empty list, sent at once after detach.
    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        result.detach()
        val  mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()
        when(parentId) {
            "media_root_id" -> {

            }
        }

        result.sendResult(mediaItems)
    }




    // Assigned in onCreate to exoPlayer; access before that throws
    // UninitializedPropertyAccessException.
    lateinit var currentPlayer: ExoPlayer
    // Metadata queue that prepareAndSeek turns into playlist sources, in order.
    val mediaItems = ArrayList<MediaMetadataCompat>()
    lateinit var mediaSession: y_2
    lateinit var notificationManager: MediaNotificationManager
    lateinit var mediaSessionConnector: MediaSessionConnector
    // Set in onCreate from getInstance(); resolveActionIntent and onGetRoot write to it, so they
    // rely on onCreate having run.
    lateinit var bookAudioDataProvider: BookAudioDataProvider
    lateinit var audioManager: AudioManager
    override fun onCreate() {
        super.onCreate()
        // create the default player
        currentPlayer = exoPlayer

        // API 31 and later require an explicit mutability flag. The intent is null when the
        // package has no launch intent.
        val sessionActivityPendingIntent =
            packageManager?.getLaunchIntentForPackage(packageName)?.let { sessionIntent ->
                PendingIntent.getActivity(this, 0, sessionIntent,
                    if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    else PendingIntent.FLAG_UPDATE_CURRENT)
            }

        mediaSession = y_2(this, "ReaderAudioService").apply {
            setSessionActivity(sessionActivityPendingIntent)
            isActive = true
        }

        mediaSession.setPlaybackState(PlaybackStateCompat.Builder().setActions(516L).build())

        // A browser service must have its session token set before clients connect.
        sessionToken = mediaSession.sessionToken

        val sessionToken = mediaSession.sessionToken
        notificationManager = MediaNotificationManager(this,
            sessionToken,
            ReaderServiceRef(this))

        mediaSessionConnector = MediaSessionConnector(mediaSession)

        // The connector keeps one preparer and one queue navigator; setting them replaces any
        // earlier one.
        mediaSessionConnector.setPlaybackPreparer(MediaSessionCallback(this))
        mediaSessionConnector.setQueueNavigator(QueueNavigator(this, mediaSession))

        // The player must run on the session's looper (the main one).
        mediaSessionConnector.setPlayer(currentPlayer)
        notificationManager.showNotificationForPlayer(currentPlayer)

        bookAudioDataProvider = BookAudioDataProvider.getInstance()
        // Each timer emission, handled on the main thread where the player runs, tells controllers
        // the timer ran out and pauses playback.
        val timerSubject = bookAudioDataProvider.timerLiveData
        val timerStatus = timerSubject.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(Function1Adapter(25) { _: Any? ->
                mediaSession.sendSessionEvent("com.dalravik.app.TIMING_TIMEOUT", null)
                exoPlayer.pause()
            }).subscribe()
        disposables.add(timerStatus)

        val timeoutSubject = bookAudioDataProvider.timeoutLiveData
        val timerVipStatus = timeoutSubject.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(Function1Adapter(26) { _: Any? ->
                if (exoPlayer.isPlaying) {
                    mediaSession.sendSessionEvent("com.dalravik.app.VIP_TIMEOUT", null)
                }
                exoPlayer.pause()
            }).subscribe()
        disposables.add(timerVipStatus)

        val subsSubject = bookAudioDataProvider.subsLiveData
        val userStatus = subsSubject.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(Function1Adapter(27) { user: Any? ->
                if((user as UserInfo2).status != this@ReaderAudioService.userStatus) {
                    exoPlayer.stop()
                    this@ReaderAudioService.userStatus = user.status
                }
            }).subscribe()
        disposables.add(userStatus)

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The same listener instance is passed again on abandon in onDestroy.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)

    }

    // Subscriptions are cleared before the player is released. Their callbacks run on the main
    // thread, like onDestroy, so none can reach the released player afterwards.
    override fun onDestroy() {
        super.onDestroy()
        mediaSession.isActive = false
        mediaSession.release()
        disposables.clear()
        exoPlayer.removeListener(playerEventListener)
        exoPlayer.release()
        bookAudioDataProvider.dispose()
        audioManager.abandonAudioFocus(audioFocusListener)

    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        //ensure we done with the player
        currentPlayer.stop()

    }

    // The result is answered with sendError(null) before the action is handled, whatever the
    // action.
    override fun onCustomAction(
        action: String,
        extras: Bundle?,
        result: Result<Bundle>
    ) {
        result.sendError(null)
        when(action) {
            "action_playback_speed" -> {
                // A missing key gives 1f and null extras do nothing. The new speed is not written
                // back to the "player_speed" preference.
                val playbackSpeed = extras?.getFloat("playback_speed", 1f)
                playbackSpeed?.run {
                    exoPlayer.setPlaybackParameters(s1_2(playbackSpeed))
                }
            }
            "action_playback_voice" -> {
                // Reloads the chapter using the voice currently stored in preferences.
                resolveActionIntent(extras)
            }
            "ACTION_PLAYER_TIMER" -> {
                extras?.run {
                    // Three cases: -2020 drops a trailing source, -1 (also the default when the
                    // key is missing) calls startTimer(null), and any other value is passed on as
                    // the timer value.
                    val minute = extras.getLong("EXTRA_TIMER_VALUE", -1)
                    val isEmptyPlaylist = minute == -2020L
                    if(isEmptyPlaylist) {
                        timerActive = true
                        // For example, with size 3 and queueIndex 1, 2 > 1 holds and range [2, 3)
                        // removes index 2; with size 2 and queueIndex 1 nothing is removed.
                        if(playlist.size - 1 > queueIndex){
                            // drop the last queued source
                            val size = playlist.size
                            val lastIndex = size - 1
                            synchronized(playlist) {
                                playlist.removeMediaSourceRange(lastIndex, size)
                            }
                        }
                    } else {
                        if (timerActive) {
                            timerActive = false
                        }
                        if (minute == -1L) {
                            bookAudioDataProvider.startTimer(null)
                        } else {
                            bookAudioDataProvider.startTimer(minute)
                        }
                    }

                }
            }
            "ACTION_CHANGE_BOOK" -> {
                // resolveActionIntent reads the same key again and overwrites this value when
                // extras are non-null.
                bookId = extras?.getInt("extra_book_id", -1)?:-1
                resolveActionIntent(extras)
            }
            "ACTION_CHANGE_CHAPTER" -> {
                resolveActionIntent(extras)
            }
        }
    }


}

/** The progressive source that plays the item's media URI. */
internal fun MediaMetadataCompat.toMediaSource(dataSourceFactory: DataSource.Factory) =
    ProgressiveMediaSource.Factory(dataSourceFactory)
        .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: ""))
