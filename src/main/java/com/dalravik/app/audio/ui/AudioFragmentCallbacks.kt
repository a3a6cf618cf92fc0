/*
 * Acts as both the activity-result callback and the "other books" item-click listener for
 * `AudioFragment`. A result with code 500 carrying a non-zero `AUDIO_CHAPTER_ID` makes the view
 * model load that chapter, unless it already matches the playing media id. An item click stops
 * playback, switches the view model to the clicked book when it differs, and scrolls the detail
 * view back to the top with the top panel expanded.
 */
package com.dalravik.app.audio.ui

import android.support.v4.media.MediaMetadataCompat
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.binding2.AudioPlayerBinding
import com.dalravik.app.audio.client.AudioClient
import com.chad.library.adapter.base.BaseQuickAdapter
import app.audio.AudioOtherBook

class AudioFragmentCallbacks(private val fragment: AudioFragment) : ActivityResultCallback<ActivityResult>, BaseQuickAdapter.OnItemClickListener {

    override fun onActivityResult(result: ActivityResult) {
        val f = fragment

        // Any other result code is ignored.
        if (result.resultCode == 500) {
            result.data?.let { intent ->
                intent.extras?.let { extras ->
                    val chapterId = extras.getInt("AUDIO_CHAPTER_ID", 0)
                    // 0 is the default for a missing extra, so it is treated as no chapter
                    // selected.
                    if (chapterId != 0) {
                        val id = chapterId.toString()
                        // The chapter id is compared as a string with the current media id; if
                        // there is no client or no metadata, the comparison fails and the chapter
                        // loads.
                        if (id != AudioClient.instance?.metadata?.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
                            f.audioViewModel.loadChapter(chapterId)
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val f = fragment
        val otherBook = adapter.data[position] as AudioOtherBook
        f.apply {
            // Playback stops even when the clicked book is the current one; only a different book
            // resets the chapter to 0 and calls `prepare`.
            audioViewModel.serviceConnection.transportControls2.stop()
            if (audioViewModel.bookId != otherBook.id) {
                audioViewModel.apply {
                    bookId = otherBook.id
                    chapterId = 0
                    prepare(otherBook.id)
                }
            }

            val binding = binding
            binding.apply {
                // Scrolling by the negative of the current offsets returns the container to its
                // origin, e.g. scrollY 300 gives `smoothScrollBy(0, -300)`.
                bookDetailContainer.smoothScrollBy(0 - bookDetailContainer.scrollX, 0 - bookDetailContainer.scrollY)
                topPanel.setExpanded(true)
            }
        }
    }

}
