/*
 * Updates the player title, seek bar range, total-time label and previous/next buttons when a
 * chapter update arrives, but only when its chapter id differs from fragment.currentIndex. That
 * fragment field acts as the guard. It is written after the views are updated, so later updates
 * for the same chapter do nothing.
 */
package com.dalravik.app.audio.ui

import playinfo.AudioChapterInfo
import android.text.format.DateUtils
import com.elritix.domain.audio.model.AudioChapterDetail

/** Refreshes the player header when the playing chapter changes. */
internal class AudioFragmentEnsureSubscribe13(private val fragment: AudioFragment) : (AudioChapterInfo) -> Unit {

    override fun invoke(audioChapterInfo: AudioChapterInfo) {
        // chapterId must parse as an integer; Integer.parseInt throws NumberFormatException
        // otherwise.
        if (fragment.currentIndex != Integer.parseInt(audioChapterInfo.chapterId)) {
            val audioFragmentBinding = AudioFragment.requireBinding(fragment)
            val bookCurrentBook = fragment.audioViewModel.currentBook()
            var name = bookCurrentBook?.name
            if (name == null) {
                name = ""
            }
            var chapterName = audioChapterInfo.chapterName
            if (chapterName == null) {
                chapterName = ""
            }
            // A missing book or chapter name becomes an empty string, so the title can be just "
            // Chapter 3" with a leading space.
            audioFragmentBinding.bookDetailTitle.setText("$name $chapterName")
            AudioFragment.requireBinding(fragment).bookDetailTitle.requestFocus()
            val duration = audioChapterInfo.durationSeconds.toInt()
            // The seek bar range is the chapter length in whole seconds.
            AudioFragment.requireBinding(fragment).sbAudioProgress.setMax(duration)
            // With no neighbouring chapter, the button is dimmed to 0.3 alpha and also disabled
            // below, so its look and clickability match.
            AudioFragment.requireBinding(fragment).ibAudioPre.setAlpha(if (fragment.audioViewModel.hasPrevious()) 1.0f else 0.3f)
            AudioFragment.requireBinding(fragment).ibAudioNext.setAlpha(if (fragment.audioViewModel.hasNext()) 1.0f else 0.3f)
            AudioFragment.requireBinding(fragment).ibAudioPre.setEnabled(fragment.audioViewModel.hasPrevious())
            AudioFragment.requireBinding(fragment).ibAudioNext.setEnabled(fragment.audioViewModel.hasNext())
            val audioProgressTotal = AudioFragment.requireBinding(fragment).audioProgressTotal
            val context = fragment.requireContext()
            // formatElapsedTime turns seconds into MM:SS or H:MM:SS; for example 125 becomes
            // "02:05" and 3725 becomes "1:02:05".
            audioProgressTotal.setText(DateUtils.formatElapsedTime(duration.toLong()))
            fragment.currentIndex = Integer.parseInt(audioChapterInfo.chapterId)
            // The view model gets the playback detail only when one exists; otherwise its chapter
            // stays unchanged.
            val chapterDetail: AudioChapterDetail? = fragment.playbackViewModel.chapterDetail
            if (chapterDetail != null) {
                fragment.audioViewModel.updateChapter(chapterDetail)
            }
        }
    }
}
