/*
 * Seek bar listener for two owners. For kind 0 the bar is the audio position in seconds: while it
 * is dragged, isPaused is set and the elapsed time is shown, and on release playback seeks there
 * and isPaused is cleared. For any other kind the bar is the text-to-speech rate, which is saved
 * on release and sent to the read-aloud service if it is running.
 */
package com.dalravik.app.audio.ui

import android.content.Intent
import android.widget.SeekBar
import androidx.core.content.edit
import app.framework.common.ui.reader_group.ReaderActionHandler
import com.evbetor.app.tts.BaseReadAloudService
import com.evbetor.app.tts.TTSReadAloudService
import com.evbetor.app.tts.TtsPrefs
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import group.deny.app.reader.TTSPageControllerView
import com.evbetor.app.injection.AppInjector as AppContext
import com.evbetor.app.util.getDefaultPrefs

class AudioSeekBarListener(private val owner: Any, private val kind: Int) : SeekBar.OnSeekBarChangeListener {
    /**
     * Progress changes are ignored for kinds other than 0.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> {
                if (seekBar == null) return
                val this_ = owner as AudioFragment
                // formatElapsedTime takes seconds, so a progress of 125 is shown as 02:05.
                this_.requireBinding().audioProgressCurrent.text =
                    android.text.format.DateUtils.formatElapsedTime(progress.toLong())
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (kind) {
            0 -> {
                val this_ = owner as AudioFragment
                this_.isPaused = true
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (kind) {
            0 -> {
                if (seekBar == null) return
                val this_ = owner as AudioFragment
                // The seek is made only after a playback position has been published, but isPaused
                // is cleared either way.
                if (this_.audioViewModel.playbackPosition.value != null) {
                    // Converts seconds to milliseconds: a progress of 90 seeks to 90000.
                    this_.audioViewModel.mediaClient.controller().transportControls.seekTo(seekBar.progress * 1000L)
                }
                this_.isPaused = false
            }
            else -> {
                val this_ = owner as TTSPageControllerView
                val progress = seekBar!!.progress
                // The rate is written to the default preferences first, so it is saved even when
                // no callback is set.
                AppContext.getContext().getDefaultPrefs().edit { putInt("ttsSpeechRate", progress) }
                val callback = this_.callback
                if (callback != null) {
                    // The cast throws if the callback is not a ReaderActionHandler.
                    val handler = callback as ReaderActionHandler
                    SensorsAnalytics.trackListenSettings("speech_rate", TtsPrefs.speechRate.toString())
                    val fragment = handler.fragment
                    val context1 = fragment.requireContext()
                    if (BaseReadAloudService.isRunning) {
                        val intent = Intent(context1, TTSReadAloudService::class.java)
                        intent.action = "upTtsSpeechRate"
                        with(AppUtils) { context1.startServiceCompat(intent) }
                    }
                    // When playback is not paused, a pause and then a resume are sent, each only
                    // while the service reports that it is running. A paused reader stays paused.
                    if (!BaseReadAloudService.isPaused) {
                        val context2 = fragment.requireContext()
                        if (BaseReadAloudService.isRunning) {
                            val intent = Intent(context2, TTSReadAloudService::class.java)
                            intent.action = "pause"
                            with(AppUtils) { context2.startServiceCompat(intent) }
                        }
                        val context3 = fragment.requireContext()
                        if (BaseReadAloudService.isRunning) {
                            val intent = Intent(context3, TTSReadAloudService::class.java)
                            intent.action = "resume"
                            with(AppUtils) { context3.startServiceCompat(intent) }
                        }
                    }
                }
            }
        }
    }
}
