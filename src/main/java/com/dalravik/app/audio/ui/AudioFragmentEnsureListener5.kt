/*
 * Loads the next chapter only when hasNextChapter() is true and the current chapter has a non-null
 * nextChapter. When hasNextChapter() is false, it emits "Player illegal state" to
 * subscribeSubject. In every case isChapterLoading is cleared.
 */
package com.dalravik.app.audio.ui

import kotlin.jvm.internal.Lambda

/**
 * 音频列表下一章按钮事件监听器
 */
internal class AudioFragmentEnsureListener5(private val fragment: AudioFragment) : Lambda<Unit>(1), (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    val viewModel = fragment.audioViewModel
    if (viewModel.hasNextChapter()) {
      val book = viewModel.currentChapter
      val nextChapter = book?.nextChapter
      if (nextChapter != null) {
        viewModel.loadChapter(nextChapter)
      }
    } else {
      viewModel.subscribeSubject.onNext("Player illegal state")
    }
    fragment.isChapterLoading = false
  }
}
