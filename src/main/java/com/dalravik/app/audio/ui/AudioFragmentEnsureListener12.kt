/*
 * Asks the view model to request recommended books each time the listener fires.
 */
package com.dalravik.app.audio.ui

import kotlin.jvm.internal.Lambda

/**
 * 播放器推荐书籍加载事件监听器
 */
internal class AudioFragmentEnsureListener12(private val fragment: AudioFragment) : Lambda<Unit>(1), (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    fragment.audioViewModel.requestRecommendBook()
  }
}
