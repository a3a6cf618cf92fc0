package com.dalravik.app.audio.ui

import kotlin.jvm.internal.Lambda

/**
 * 播放器详情对话框事件监听器
 */
internal class AudioFragmentEnsureListener9(private val fragment: AudioFragment) : Lambda<Unit>(1), (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    val dialog = fragment.detailDialog.value
    val book = fragment.audioViewModel.bookInfo
    // bookName shows the description, and a null bookInfo empties it.
    dialog.binding.bookName.text = book?.description ?: ""
    fragment.detailDialog.value.show()
  }
}
