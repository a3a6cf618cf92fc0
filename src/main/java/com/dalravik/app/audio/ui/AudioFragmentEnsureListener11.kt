/*
 * Hides the audio controller view with GONE, so the view also gives up its layout space.
 */
package com.dalravik.app.audio.ui

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * 隐藏音频控制面板
 */
internal class AudioFragmentEnsureListener11(private val fragment: AudioFragment) : Lambda<Unit>(1), (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    fragment.requireBinding().readerAudioControllerView.visibility = View.GONE
  }
}
