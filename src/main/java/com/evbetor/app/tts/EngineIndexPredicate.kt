/*
 * Matches a text-to-speech engine whose name equals the engine name currently held in the
 * preferences.
 */
package com.evbetor.app.tts

import android.speech.tts.TextToSpeech

internal object EngineIndexPredicate : kotlin.jvm.functions.Function1<TextToSpeech.EngineInfo, kotlin.Boolean> {
    override fun invoke(it: TextToSpeech.EngineInfo): kotlin.Boolean {
        return it.name == TtsPrefs.engineName
    }
}
