/*
 * Copies each playback position, converted with AppPreferences.longToInt, into the seek bar's
 * progress. Emissions are dropped while the fragment is paused or a chapter is loading.
 */
package com.dalravik.app.audio.ui

import app.tasks.AppPreferences

/**
 * 更新播放进度
 */
internal class AudioFragmentEnsureSubscribe11(private val fragment: AudioFragment) : kotlin.jvm.internal.Lambda<Unit>(1), kotlin.jvm.functions.Function1<Long, Unit> {
  override fun invoke(currentPosition: Long) {
    if (fragment.isPaused || fragment.isChapterLoading) return
    val binding = fragment.binding
    val progress = AppPreferences.longToInt(currentPosition)
    binding.sbAudioProgress.progress = progress
  }
}
