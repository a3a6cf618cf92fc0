/*
 * Reacts to a chapter that cannot play yet. It records the chapter as the fragment's current state
 * and shows its title and navigation buttons. It then stops any playback, points the view model at
 * that chapter and acts on the result code. Storing chapterState matters to the loading observer,
 * which treats a non-null chapterState as content already on screen.
 */
package com.dalravik.app.audio.ui

import android.content.Intent
import android.net.Uri
import com.dalravik.app.audio.model.AudioChapterNeedAction
import com.evbetor.app.util.ToastUtil
import app.binding2.AudioPlayerBinding as AudioFragmentBinding
import navigation.NavigationConstants

/** Handles a chapter that needs login or unlocking before it can be played. */
internal class AudioFragmentEnsureSubscribe14(private val fragment: AudioFragment) : (AudioChapterNeedAction?) -> Unit {

    override fun invoke(audioChapterNeedAction: AudioChapterNeedAction?) {
        // A null value leaves the screen and view model untouched.
        if (audioChapterNeedAction == null) {
            return
        }
        val audioFragment = fragment
        audioFragment.chapterState = audioChapterNeedAction
        val audioFragmentBinding = audioFragment.viewBinding!!
        val bookCurrentBook = fragment.audioViewModel.currentBook()
        var name = bookCurrentBook?.name
        if (name == null) {
            name = ""
        }
        audioFragmentBinding.bookDetailTitle.setText("$name ${audioChapterNeedAction.chapter.name}")
        AudioFragment.requireBinding(fragment).ibAudioPre.setAlpha(if (fragment.audioViewModel.hasPrevious()) 1.0f else 0.3f)
        AudioFragment.requireBinding(fragment).ibAudioNext.setAlpha(if (fragment.audioViewModel.hasNext()) 1.0f else 0.3f)
        AudioFragment.requireBinding(fragment).ibAudioPre.setEnabled(fragment.audioViewModel.hasPrevious())
        AudioFragment.requireBinding(fragment).ibAudioNext.setEnabled(fragment.audioViewModel.hasNext())
        // The transport controls are used only while the service connection reports connected.
        if (fragment.audioViewModel.serviceConnection.isConnected) fragment.audioViewModel.serviceConnection.getTransportControls().stop()
        // chapterId must be numeric; Integer.parseInt throws otherwise.
        fragment.audioViewModel.currentChapterId = Integer.parseInt(audioChapterNeedAction.chapterId)
        fragment.audioViewModel.updateChapter(audioChapterNeedAction.chapter)
        // 5002 opens login, 9006 and 9008 open the unlock dialog, and any other code passes desc
        // to ToastUtil.show.
        val code = audioChapterNeedAction.code
        if (code != 5002) {
            if (code != 9006 && code != 9008) {
                ToastUtil.show(fragment.requireContext(), audioChapterNeedAction.desc)
            } else {
                fragment.showUnlockDialog(audioChapterNeedAction)
            }
        } else {
            // Not logged in: open the login page through the navigator
            val uriBuild = Uri.Builder().scheme(NavigationConstants.SCHEME).authority("navigator").path("login").build()
            val intent = Intent("elritix.intent.action.NAVIGATION", uriBuild)
            intent.addCategory("android.intent.category.DEFAULT")
            // Setting the package limits which app can receive the navigation intent.
            intent.setPackage(NavigationConstants.PACKAGE_NAME)
            // The request code is stored on the fragment before launching. If resultLauncher is
            // null, nothing is launched, but the code is still set.
            fragment.requestCode = 600
            fragment.resultLauncher?.launch(intent)
        }
    }
}
