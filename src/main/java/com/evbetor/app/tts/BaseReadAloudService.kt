package com.evbetor.app.tts

import and.legendnovel.app.R
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Bundle
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import app.AppContext
import app.chapter.state.ChapterPager
import com.jeremyliao.liveeventbus.LiveEventBus
import group.deny.app.reader.coroutine.ReaderCoroutineJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of the read-aloud service: what is being read (the paragraphs from the current page of
 * [textChapter] on), audio focus, the media session and the notification with its pause, resume
 * and stop actions. The engine that speaks is the subclass's.
 *
 * It is started with [ACTION_PLAY] and then told [ACTION_PAUSE], [ACTION_RESUME] or [ACTION_STOP];
 * it tells the reader its state on the "aloud_state" event (1 playing, 3 paused, 0 stopped).
 */
abstract class BaseReadAloudService : LifecycleService(), AudioManager.OnAudioFocusChangeListener,
    CoroutineScope by MainScope() {

    companion object {
        const val ACTION_PLAY = "play"
        const val ACTION_PAUSE = "pause"
        const val ACTION_RESUME = "resume"
        const val ACTION_STOP = "stop"

        /** The event a running service reads a newly shown chapter on (see TtsStarter.startReading). */
        const val EVENT_READ_ALOUD = "readAloud"

        /** Utterance id of the chapter title, which is not counted as a paragraph. */
        const val TTS_START_PAGE = "legend_start_page"

        private const val CHANNEL_ID = "read_aloud"

        /** Set while playback is stopped on purpose, so the engine's stop is not taken as an end. */
        @Volatile
        var KILL = false

        @Volatile
        var IS_PLAY = false

        @Volatile
        var isRunning = false

        @Volatile
        var isPaused = false
    }

    /** What the reader shows of the book being read: its title, and whether it has a bookmark. */
    class AloudBook(val title: String, val hasBookmark: Boolean)

    /** Told when there is nothing (left) to read: event 3. */
    fun interface ReadAloudListener {
        fun onEvent(event: Int, playing: Boolean)
    }

    val notificationId = 1001

    private val audioManager by lazy { getSystemService(AUDIO_SERVICE) as AudioManager }
    private val focusRequest: AudioFocusRequestCompat by lazy(FocusRequestLambda(this))
    private val mediaSession: MediaSessionCompat by lazy(MediaSessionLambda(this))
    private val wakeLock: PowerManager.WakeLock by lazy(WakeLockLambda)

    var coverBitmap: Bitmap? = null

    var book: AloudBook? = null

    /**
     * 0 reads the chapter title before the text; 1 only when the book has a bookmark; 2 never (the
     * reading starts inside the chapter).
     */
    var aloudSetting = 0

    var pageChanging = false

    var textChapter: ChapterPager? = null
    val chapterPager: ChapterPager? get() = textChapter

    var pageIndex = 0
    var startPos = 0
    var pageLinePosition = 0
    var requestedPageStart = 0
    var currentPageStart = 0

    /** The paragraph being read, counted from the start of [contentList]. */
    var chunkIndex = 0
    val pageCurrentRow: Int get() = chunkIndex

    /** Offset in the chapter text that the reading has reached. */
    var charOffset = 0

    /** The paragraph of the chapter being read, which the reader highlights. */
    var progress = 0

    val currentUtteranceId = TTS_START_PAGE

    /** The paragraphs to read, from the start of the current page to the end of the chapter. */
    var contentList: List<String> = emptyList()
        set(value) {
            field = value
            contentReady = true
            chunkIndex = 0
            charOffset = currentPageStart
            val chapter = textChapter
            progress = chapter?.pages?.getOrNull(chapter.currentPageIndex)?.lines?.firstOrNull()?.paragraphIndex ?: 0
            book = chapter?.let { AloudBook(it.title, it.hasBookmark) }
            aloudSetting = if (currentPageStart == 0) 0 else 2
        }
    /** Set once the chapter has been split into [contentList]; play waits for it. */
    var contentReady = false
    val aloudSequence: List<String> get() = contentList
    val chunks: List<String> get() = contentList

    val readAloudListener = ReadAloudListener { event, _ ->
        if (event == 3) {
            // Nothing left on this chapter: the reader moves on to the next one.
            EventBus.changePage(dir = 1, pageIndex, progress, chapterChange = true)
        }
    }

    private val readAloudObserver = ObserveLiveBusLambda(this)
    private val readAloudBusObserver = Observer<Bundle> { readAloudObserver(it) }

    abstract fun createPendingIntent(actionStr: String): PendingIntent

    /** Stops speaking; [pauseReadAloud] also gives up audio focus. */
    abstract fun stopReadAloud(pauseReadAloud: Boolean)

    abstract fun play()

    /** Runs [block] on the main thread as a job of this service. */
    fun launch(block: suspend CoroutineScope.() -> Unit): ReaderCoroutineJob =
        ReaderCoroutineJob.execute(this, Dispatchers.Main, block)

    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
        isRunning = true
        isPaused = false
        LiveEventBus.get<Bundle>(EVENT_READ_ALOUD).observeForever(readAloudBusObserver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        when (intent?.action) {
            ACTION_PLAY -> {
                startForegroundNotification()
                val chapter = TtsState.chapter
                if (chapter != null) {
                    val bundle = Bundle()
                    bundle.putBoolean("play", true)
                    bundle.putInt("pageIndex", chapter.currentPageIndex)
                    bundle.putInt("startPos", 0)
                    readAloudObserver(bundle)
                }
            }
            ACTION_PAUSE -> pauseReadAloud()
            ACTION_RESUME -> resumeReadAloud()
            ACTION_STOP -> stopSelf()
        }
        return START_NOT_STICKY
    }

    fun pauseReadAloud() {
        isPaused = true
        IS_PLAY = false
        if (wakeLock.isHeld) wakeLock.release()
        stopReadAloud(true)
    }

    fun resumeReadAloud() {
        isPaused = false
        play()
    }

    fun requestFocus(): Boolean =
        AudioManagerCompat.requestAudioFocus(audioManager, focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    fun abandonFocus() {
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (!isPaused) pauseReadAloud()
        }
    }

    /** Marks playing for the notification, the media session and the reader. */
    protected fun onPlayStarted() {
        if (!wakeLock.isHeld) wakeLock.acquire(60 * 60 * 1000L)
        upMediaSessionPlaybackState(PlaybackStateCompat.STATE_PLAYING)
    }

    fun upNotification() {
        UpReadAloudNotificationLambda(this).invoke()
    }

    fun updateNotificationCover() = upNotification()

    fun startForegroundNotification() {
        StartForegroundLambda(this).invoke()
    }

    fun upMediaSessionPlaybackState(state: Int) {
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP)
                .setState(state, progress.toLong(), 1f)
                .build()
        )
    }

    fun buildNotification(): NotificationCompat.Builder {
        val manager = NotificationManagerCompat.from(this)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.app_name))
                .build()
        )
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.audio_player_notification_play)
            .setContentTitle(TtsState.bookName)
            .setContentText(textChapter?.title ?: "")
            .setOngoing(!isPaused)
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        coverBitmap?.let { builder.setLargeIcon(it) }
        if (isPaused) {
            builder.addAction(R.drawable.audio_player_notification_play, getString(R.string.reader_listen_control_resume), createPendingIntent(ACTION_RESUME))
        } else {
            builder.addAction(R.drawable.audio_player_notification_pause, getString(R.string.reader_listen_control_pause), createPendingIntent(ACTION_PAUSE))
        }
        builder.addAction(R.drawable.audio_player_notification_close, getString(R.string.cancel), createPendingIntent(ACTION_STOP))
        return builder
    }

    override fun onDestroy() {
        LiveEventBus.get<Bundle>(EVENT_READ_ALOUD).removeObserver(readAloudBusObserver)
        KILL = true
        IS_PLAY = false
        isRunning = false
        isPaused = false
        TtsState.isListening = false
        if (wakeLock.isHeld) wakeLock.release()
        abandonFocus()
        mediaSession.release()
        stopForeground(STOP_FOREGROUND_REMOVE)
        LiveEventBus.get<Int>("aloud_state").post(0)
        cancel()
        super.onDestroy()
    }
}
