/*
 * Loads the previous chapter only when hasPrevChapter() is true and the current chapter has a
 * non-null prevChapter. When hasPrevChapter() is false, it emits "Player illegal state" to
 * subscribeSubject. In every case isChapterLoading is cleared.
 */
package com.dalravik.app.audio.ui

import kotlin.jvm.internal.Lambda

/**
 * 音频列表上一章按钮事件监听器
 */
internal class AudioFragmentEnsureListener4(private val fragment: AudioFragment) : Lambda<Unit>(1), (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    val viewModel = fragment.audioViewModel
    if (viewModel.hasPrevChapter()) {
      val book = viewModel.currentChapter
      val prevChapter = book?.prevChapter
      if (prevChapter != null) {
        viewModel.loadChapter(prevChapter)
      }
    } else {
      viewModel.subscribeSubject.onNext("Player illegal state")
    }
    fragment.isChapterLoading = false
  }
}
