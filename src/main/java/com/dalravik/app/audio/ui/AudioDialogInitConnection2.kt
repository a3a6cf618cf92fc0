/*
 * Accepts an AudioChapterNeedAction and ignores it, so invoking it has no effect.
 */
package com.dalravik.app.audio.ui

import com.dalravik.app.audio.model.AudioChapterNeedAction

object AudioDialogInitConnectionNeedAction : Function1<AudioChapterNeedAction, Unit> {
  override fun invoke(it: AudioChapterNeedAction) {}
}
