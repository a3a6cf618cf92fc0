/*
 * Ignores every AudioChapterNeedAction it receives, so invoking it has no effect.
 */
package com.dalravik.app.audio.ui

import com.dalravik.app.audio.model.AudioChapterNeedAction

object AudioDialogPlayOrPausePlayerNeedAction : Function1<AudioChapterNeedAction, Unit> {
  override fun invoke(it: AudioChapterNeedAction) {}
}
