/*
 * Writes each buffered position, converted with AppPreferences.longToInt, into the seek bar's
 * secondary progress. Unlike AudioFragmentEnsureSubscribe11, it applies no paused or loading
 * check.
 */
package com.dalravik.app.audio.ui

import app.tasks.AppPreferences

/**
 * 更新缓冲进度
 */
internal class AudioFragmentEnsureSubscribe12(private val fragment: AudioFragment) : kotlin.jvm.internal.Lambda<Unit>(1), kotlin.jvm.functions.Function1<Long, Unit> {
  override fun invoke(bufferedPosition: Long) {
    val binding = fragment.requireBinding()
    val secondaryProgress = AppPreferences.longToInt(bufferedPosition)
    binding.sbAudioProgress.secondaryProgress = secondaryProgress
  }
}
