/*
 * Toggles library membership: when isNewChapter is true the book is removed from the library, and
 * otherwise it is added.
 */
package com.dalravik.app.audio.ui

import kotlin.jvm.internal.Lambda

/**
 * 登录后执行的书架操作
 */
internal class AudioFragmentEnsureListener10Starter(private val fragment: AudioFragment) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
  override fun invoke() {
    if (fragment.audioViewModel.isNewChapter) {
      fragment.audioViewModel.deleteFromLibrary()
    } else {
      fragment.audioViewModel.addToLibrary()
    }
  }
}
