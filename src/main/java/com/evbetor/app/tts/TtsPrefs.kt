package com.evbetor.app.tts

import android.speech.tts.TextToSpeech
import app.AppContext
import android.preference.PreferenceManager

object TtsPrefs {

    val sysEngines by lazy {
        TextToSpeech(AppContext.get(), { }).engines
    }

    val engineName: String?
        get() {
            // Falls back to the first installed engine when none is saved; null if no engines
            // exist.
            val defaultEngine = sysEngines.firstOrNull()?.name
            return PreferenceManager.getDefaultSharedPreferences(AppContext.get()).getString("appTtsEngine", defaultEngine)
        }


    val speechRate: Int
        get() = PreferenceManager.getDefaultSharedPreferences(AppContext.get()).getInt("ttsSpeechRate", 5)

    var maxChunkLength = 900

    /** Seconds the sleep timer runs; it starts again from 900 s (15 minutes) when listening ends. */
    var sleepDurationSeconds = 900

    /** The same sleep timer, under the name the timer and its switch use. */
    var sleepTimerSeconds: Int
        get() = sleepDurationSeconds
        set(value) { sleepDurationSeconds = value }
}
