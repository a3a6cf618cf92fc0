/*
 * Swaps the play button for a spinning loading indicator while playback is buffering, and restores
 * the play button for every other state. The running animator is stored in fragment.coverAnimator
 * so that the next emission can cancel it before it starts a new one or hides the spinner.
 * Emissions are ignored while chapterState is null.
 */
package com.dalravik.app.audio.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.dalravik.app.audio.model.PlaybackState

/**
 * 根据播放状态切换播放按钮与加载动画
 */
internal class AudioFragmentEnsureSubscribe10(private val fragment: AudioFragment) : kotlin.jvm.internal.Lambda<Unit>(1), kotlin.jvm.functions.Function1<PlaybackState, Unit> {
  override fun invoke(state: PlaybackState) {
    if (fragment.chapterState == null) return
    val binding = fragment.binding
    if (state == PlaybackState.STATE_BUFFERING) {
      val coverAnimator = fragment.coverAnimator
      if (coverAnimator?.isRunning == true) {
        coverAnimator.cancel()
      }
      // Starting from the current rotation avoids a visible jump. At 90 degrees, for example, the
      // spinner turns from 90 to 450, which is one full turn every 1200 ms, repeating forever at a
      // constant speed.
      val currentRotation = binding.ibAudioLoading.rotation
      val newAnimator = ObjectAnimator.ofFloat(binding.ibAudioLoading, View.ROTATION, currentRotation, 360 + currentRotation).apply {
        duration = 1200
        interpolator = LinearInterpolator()
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
      }
      newAnimator.start()
      fragment.coverAnimator = newAnimator
      binding.ibAudioPlay.visibility = View.INVISIBLE
      binding.ibAudioPlayBg.visibility = View.INVISIBLE
      binding.ibAudioLoading.visibility = View.VISIBLE
      binding.ibAudioLoadingBg.visibility = View.VISIBLE
    } else {
      binding.ibAudioPlay.visibility = View.VISIBLE
      binding.ibAudioPlayBg.visibility = View.VISIBLE
      binding.ibAudioLoading.visibility = View.GONE
      binding.ibAudioLoadingBg.visibility = View.GONE
      val coverAnimator = fragment.coverAnimator
      if (coverAnimator?.isRunning == true) {
        coverAnimator.cancel()
      }
      // Setting isChapterLoading makes AudioFragmentEnsureSubscribe11 skip progress updates until
      // one of the control listeners clears it again.
      if (state == PlaybackState.STATE_STOPPED && fragment.currentChapterItem().id == -2020L && fragment.currentChapterItem().id != -1L) {
        binding.readerAudioControllerView.onPlaybackStopped()
        fragment.isChapterLoading = true
      }
    }
  }
}
