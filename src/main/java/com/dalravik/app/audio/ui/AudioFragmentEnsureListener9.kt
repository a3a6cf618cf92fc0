package com.dalravik.app.audio.ui

import kotlin.jvm.internal.Lambda

/**
 * 播放器详情对话框事件监听器
 */
internal class AudioFragmentEnsureListener9(private val fragment: AudioFragment) : Lambda<Unit>(1), (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    val dialog = fragment.detailDialog.value
    val book = fragment.audioViewModel.bookInfo
    // The description view shows the book's intro, and a null bookInfo empties it.
    dialog.binding.description.text = book?.intro ?: ""
    fragment.detailDialog.value.show()
  }
}
