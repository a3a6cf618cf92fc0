/*
 * Reads the current chapter aloud with the platform TextToSpeech engine, in a service that takes
 * commands as intents carrying an action. onCreate builds the engine through initTts, and the
 * engine's onInit callback marks it ready and calls play. play returns early until both the engine
 * and the chapter content are ready, so either may become ready first. It then queues the optional
 * title and each remaining sentence, from pageCurrentRow on, inside one cancellable coroutine job.
 * stopReadAloud cancels that job and stops the engine, and a failed probe in play rebuilds the
 * engine with releaseTts followed by initTts.
 */
package com.evbetor.app.tts

import and.legendnovel.app.R
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.speech.tts.TextToSpeech
import android.support.v4.media.session.PlaybackStateCompat
import app.AppContext
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evbetor.app.util.AppUtils
import android.preference.PreferenceManager
import group.deny.app.reader.coroutine.CoroutineCatchBlock
import group.deny.app.reader.coroutine.ReaderCoroutineJob
import kotlinx.coroutines.ensureActive
import java.util.Locale

/**
 * 基于系统的朗读服务
 */
class TTSReadAloudService : BaseReadAloudService(), TextToSpeech.OnInitListener {

    companion object {
        fun pause(context: Context) = command(context, ACTION_PAUSE)

        fun resume(context: Context) = command(context, ACTION_RESUME)

        fun stop(context: Context) = command(context, ACTION_STOP)

        /** Sends [action] to the service only while it runs, so a stopped one is not started again. */
        private fun command(context: Context, action: String) {
            if (!isRunning) return
            val intent = Intent(context, TTSReadAloudService::class.java)
            intent.action = action
            context.startService(intent)
        }
    }

    private val tag: String = TTSReadAloudService::class.java.simpleName

    private var tts: TextToSpeech? = null

    /**
     * Set only after onInit succeeds, and cleared whenever the engine is being rebuilt, so play
     * never speaks through a half-built engine.
     */
    private var ttsReady = false

    /**
     * The queueing coroutine; it is cancelled before each new play and on stop, so two loops never
     * add text at once.
     */
    private var playJob: ReaderCoroutineJob? = null

    private val progressListener = TtsProgressListener(this)

    override fun createPendingIntent(actionStr: String): PendingIntent {
        val intent = Intent(this, TTSReadAloudService::class.java)
        intent.action = actionStr
        // Request code 0 is used for every action, so these PendingIntents differ only by their
        // intent action. FLAG_MUTABLE is added on API 31 and above.
        return PendingIntent.getService(
            this,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= 31)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    override fun stopReadAloud(pauseReadAloud: Boolean) {
        BaseReadAloudService.KILL = true
        if (pauseReadAloud) {
            abandonFocus()
        }
        upNotification()
        upMediaSessionPlaybackState(PlaybackStateCompat.STATE_PAUSED)
        // The aloud_state bus receives 3 here and 1 when play starts.
        LiveEventBus.get<Int>("aloud_state").post(3)
        playJob?.cancel()
        // This comes last and is guarded, so an engine failure cannot skip the state updates
        // above.
        try {
            tts?.stop()
        } catch (e: Throwable) {
        }
    }

    /**
     * Locks on the service like initTts and releaseTts, so the readiness checks never interleave
     * with an engine swap.
     */
    @Synchronized
    override fun play() {
        if (!ttsReady) return
        // Also returns until the chapter is split (the engine may bind first); the split then calls play.
        if (!contentReady) return
        if (!requestFocus()) return
        // An empty sentence list reports event 3 to the listener and speaks nothing.
        if (aloudSequence.isEmpty()) {
            val fail = 3
            readAloudListener.onEvent(fail, false)
            return
        }
        BaseReadAloudService.IS_PLAY = true
        BaseReadAloudService.KILL = false
        pageChanging = false
        onPlayStarted()
        upNotification()
        LiveEventBus.get<Int>("aloud_state").post(1)
        try {
            // Plays a short silent clip; any failure here is ignored and does not stop reading.
            val mediaPlayer = MediaPlayer.create(this, R.raw.silent_sound)
            mediaPlayer.setOnCompletionListener(PlayerCompletionListener(mediaPlayer, 0))
            mediaPlayer.start()
        } catch (e: Throwable) {
        }
        playJob?.cancel()
        playJob = launch {
            val tts = tts ?: throw Exception("tts is null")
            val result = try {
                // Speaking an empty string with QUEUE_FLUSH clears anything already queued and
                // also checks that the engine still responds.
                tts.speak("", TextToSpeech.QUEUE_FLUSH, null, null)
            } catch (e: Throwable) {
                TextToSpeech.ERROR
            }
            if (result == TextToSpeech.ERROR) {
                // the engine failed; recreate it
                releaseTts()
                // The new engine's onInit calls play again on success, so this job just ends.
                initTts()
                return@launch
            }
            val ssb = aloudSequence
            var book = book
            // Read as (bookmarked book, setting 1, row 0) or (setting 0, row 0). The title is
            // queued only when reading starts at the first row; for example, setting 0 with row 2
            // skips it.
            if (book != null && book.hasBookmark && aloudSetting == 1 && pageCurrentRow == 0
                || aloudSetting == 0 && pageCurrentRow == 0
            ) try {
                tts.speak(book?.title, TextToSpeech.QUEUE_FLUSH, null, TTS_START_PAGE)
            } catch (e: Throwable) {
                stopSelf()
            }
            // With 10 sentences and row 4, rows 4 to 9 are queued with utterance ids legend4 to
            // legend9.
            var i = pageCurrentRow
            val size = ssb.size
            while (i < size) {
                val currentCoroutineContext = coroutineContext
                // Throws once the job is cancelled, so a stop or a new play halts queueing partway
                // through the loop.
                currentCoroutineContext.ensureActive()
                var str = ssb[i]
                val speak = try {
                    tts.speak(str, TextToSpeech.QUEUE_ADD, null, "legend" + i)
                } catch (e: Throwable) {
                    stopSelf()
                    TextToSpeech.ERROR
                }
                if (speak == TextToSpeech.ERROR) {
                    stopSelf()
                }
                i++
            }
        }.apply {
            // Exceptions from the job, such as the missing-engine one above, are routed to
            // stopSelf.
            errorCallback = CoroutineCatchBlock(null) {
                stopSelf()
            }
        }
    }

    @Synchronized
    fun releaseTts() {
        try {
            tts?.let {
                it.stop()
                it.shutdown()
            }
        } catch (e: Throwable) {
        }
        // Cleared even if shutdown threw, so the next initTts always builds a fresh engine and
        // play waits for its onInit.
        tts = null
        ttsReady = false
    }

    @Synchronized
    fun initTts() {
        ttsReady = false
        // indexOfFirst is -1 when the stored name is missing and 0 when it is first. With engines
        // [A, B], a stored C gives -1 and A is written; a stored B gives 1 and is kept.
        if (TtsPrefs.sysEngines.isNotEmpty()
            && TtsPrefs.sysEngines.indexOfFirst { EngineIndexPredicate(it) } <= 0
        ) {
            val name = TtsPrefs.sysEngines[0].name
            val editor = PreferenceManager.getDefaultSharedPreferences(AppContext.get()).edit()
            editor.putString("appTtsEngine", name)
            editor.apply()
        }
        val engineName = TtsPrefs.engineName
        // A null or empty name uses the platform default engine; either constructor reports back
        // to this service's onInit.
        tts = if (engineName?.isNotEmpty() == true) {
            TextToSpeech(this, this, engineName)
        } else {
            TextToSpeech(this, this)
        }
        // Stored 5 gives 1.0, normal speed; 0 gives 0.5 and 15 gives 2.0.
        val speechRate = (TtsPrefs.speechRate + 5) / 10.0f
        tts?.setSpeechRate(speechRate)
    }

    override fun onCreate() {
        super.onCreate()
        initTts()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseTts()
    }

    override fun onInit(i: Int) {
        if (i == TextToSpeech.SUCCESS) {
            val t1 = tts ?: return
            t1.setLanguage(Locale.CHINESE)
            t1.setOnUtteranceProgressListener(progressListener)
            ttsReady = true
            play()
        } else {
            // ttsReady stays false here, so play does nothing until the engine is built again.
            AppUtils.showToast(this, AppContext.get().getString(R.string.tts_init_failed))
        }
    }

}
