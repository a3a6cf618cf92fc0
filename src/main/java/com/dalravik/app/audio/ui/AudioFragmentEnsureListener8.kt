/*
 * Opens AudioIndexActivity through the fragment's resultLauncher and passes book_id and book_name
 * as extras.
 */
package com.dalravik.app.audio.ui

import android.content.Intent
import kotlin.jvm.internal.Lambda

/**
 * 打开音频目录页
 */
internal class AudioFragmentEnsureListener8(private val fragment: AudioFragment) : Lambda<Unit>(1), (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    val launcher = fragment.resultLauncher
    val context = fragment.requireContext()
    // A null bookInfo, id or title falls back to an empty string, so both extras are always put as
    // strings.
    val bookId = fragment.audioViewModel.bookInfo?.id?.toString() ?: ""
    val bookName = fragment.audioViewModel.bookInfo?.title ?: ""
    val intent = Intent(context, AudioIndexActivity::class.java)
    intent.putExtra("book_id", bookId)
    intent.putExtra("book_name", bookName)
    launcher.launch(intent)
  }
}
