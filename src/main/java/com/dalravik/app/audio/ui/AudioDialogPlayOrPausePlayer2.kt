/*
 * Asks the media session to play the item by its media id, with the item itself in the extras
 * under action_play_media_item. Nothing happens when the controls are null.
 */
package com.dalravik.app.audio.ui

import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat.TransportControls as k_2
import com.dalravik.app.audio.model.AudioChapterAudioItem

class AudioDialogPlayOrPausePlayer(private val transportControls: k_2?) : Function1<AudioChapterAudioItem?, Unit> {
  override fun invoke(it: AudioChapterAudioItem?) {
    transportControls?.playFromMediaId(it?.mediaId, Bundle(0).apply {
      putParcelable("action_play_media_item", it)
    })
  }
}
