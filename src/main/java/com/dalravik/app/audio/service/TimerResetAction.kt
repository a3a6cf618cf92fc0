/*
 * Timer callback that resets the start time to -1 and emits false.
 */
package com.dalravik.app.audio.service

internal class TimerResetAction(private val provider: BookAudioDataProvider) : (Long) -> Unit {
    override fun invoke(it: Long) {
        provider.timerStartTime = -1
        provider.timerFiredSubject.onNext(false)
    }
}
