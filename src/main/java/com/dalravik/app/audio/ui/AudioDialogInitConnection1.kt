/*
 * Fills the dialog's cover image and progress bar from an audio item, skipping any view that is
 * null.
 */
package com.dalravik.app.audio.ui

import app.resources.DrawableResourceIds
import com.dalravik.app.audio.model.AudioChapterAudioItem
import com.bumptech.glide.Glide

class AudioDialogInitConnection(private val dialog: AudioDialog) : Function1<AudioChapterAudioItem?, Unit> {
  override fun invoke(audio: AudioChapterAudioItem?) {
    dialog.coverImage?.let { image ->
      Glide.with(image)
        .load(audio?.coverUrl ?: "").error(DrawableResourceIds.audio_default_cover)
        .into(image)
    }

    dialog.progressView?.run {
      max = audio?.maxProgress ?: 0
      progress = audio?.currentProgress ?: 0
    }
  }
}
