/*
 * Lists the installed text-to-speech engines by creating a temporary TextToSpeech instance,
 * reading its engines and shutting it down. Any throwable gives an empty list instead.
 */
package com.evbetor.app.tts

import android.speech.tts.TextToSpeech
import app.AppContext

private object SysEnginesLoader : kotlin.jvm.functions.Function0<kotlin.collections.List<TextToSpeech.EngineInfo>> {
    override fun invoke(): kotlin.collections.List<TextToSpeech.EngineInfo> {
        val tts2 = TextToSpeech(AppContext.get(), null)
        return try {
            val sysEngines = tts2.engines
            tts2.shutdown()
            sysEngines
        } catch (e: Throwable) {
            null
        } ?: emptyList()
    }
}
