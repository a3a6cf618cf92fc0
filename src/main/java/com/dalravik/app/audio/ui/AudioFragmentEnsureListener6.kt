/*
 * Makes the controller view visible and then calls setPanelVisibility(true, false), which is the
 * reverse of the arguments used by AudioFragmentEnsureListener7.
 */
package com.dalravik.app.audio.ui

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * 显示音频控制面板
 */
internal class AudioFragmentEnsureListener6(private val fragment: AudioFragment) : Lambda<Unit>(1), (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    fragment.requireBinding().readerAudioControllerView.visibility = View.VISIBLE
    fragment.requireBinding().readerAudioControllerView.setPanelVisibility(true, false)
  }
}
