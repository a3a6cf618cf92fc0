/*
 * Toggles playback through the view model, then clears isChapterLoading so that seek-bar progress
 * updates resume.
 */
package com.dalravik.app.audio.ui

import kotlin.jvm.internal.Lambda

/**
 * 播放/暂停按钮事件监听器
 */
internal class AudioFragmentEnsureListener1(private val fragment: AudioFragment) : Lambda<Unit>(1), (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    fragment.audioViewModel.playOrPausePlayer()
    fragment.isChapterLoading = false
  }
}
