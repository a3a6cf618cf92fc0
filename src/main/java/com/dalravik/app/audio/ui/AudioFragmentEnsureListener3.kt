/*
 * Sends a fast-forward through the media controller's transport controls. When the view model is
 * not active, it also posts PlaybackProgressRunnable(viewModel, 1) to the main handler with a 100
 * ms delay, and then it clears isChapterLoading.
 */
package com.dalravik.app.audio.ui

import com.dalravik.app.audio.viewmodel.PlaybackProgressRunnable
import kotlin.jvm.internal.Lambda

/**
 * 音频播放器前进按钮事件监听器
 */
internal class AudioFragmentEnsureListener3(private val fragment: AudioFragment) : Lambda<Unit>(1), (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    val viewModel = fragment.audioViewModel
    viewModel.serviceConnection.controller().transportControls.fastForward()
    if (!viewModel.isActive) {
      viewModel.mainHandler.postDelayed(PlaybackProgressRunnable(viewModel, 1), 100L)
    }
    fragment.isChapterLoading = false
  }
}
