/*
 * Turns each chapter-loading resource into screen state. On success it tells a playable chapter
 * from one that needs an action, stores it in fragment.chapterState and shows the content.
 * Loading, error and empty states take over the whole screen only while chapterState is still
 * null. Otherwise an error or empty result becomes a toast, so a chapter already shown stays
 * visible. chapterState is shared with the other observers that write it.
 */
package com.dalravik.app.audio.ui

import android.content.Intent
import android.net.Uri
import app.dispatch.MiscHelpers
import com.dalravik.app.audio.model.AudioChapterNeedAction
import com.dalravik.app.audio.model.AudioChapterReady
import com.dalravik.app.audio.model.AudioChapterState
import com.dalravik.app.audio.service.BookAudioDataProvider
import com.evbetor.app.util.ToastUtil
import app.binding2.AudioPlayerBinding as AudioFragmentBinding
import navigation.NavigationConstants
import app.state.ComponentResource
import state.EmptyState
import app.state.ErrorState
import state.LoadingState
import state.SuccessState

/** Renders the loading state of the current audio chapter. */
internal class AudioFragmentEnsureSubscribe2(private val fragment: AudioFragment) : (ComponentResource<*>) -> Unit {

    override fun invoke(componentResource: ComponentResource<*>) {
        val state = componentResource.state
        if (state == SuccessState) {
            val data = componentResource.data
            // The cast throws if the data has another type; null data matches neither branch, so
            // nothing changes.
            val audioChapterState = data as AudioChapterState?
            if (audioChapterState is AudioChapterReady) {
                fragment.chapterState = audioChapterState
                val bookDetailCover = fragment.viewBinding!!.bookDetailCover
                // 0 is View.VISIBLE; the cover is hidden with 8, View.GONE, while the loading,
                // error or empty pages show.
                bookDetailCover.setVisibility(0)
                fragment.viewBinding!!.bookDetailTitle
                    .setText("${audioChapterState.bookName} ${audioChapterState.content.name}")
                // Each button is dimmed to 0.3 alpha and disabled when there is no previous or
                // next chapter.
                fragment.viewBinding!!.ibAudioPre.setAlpha(if (fragment.audioViewModel.hasPrevious()) 1.0f else 0.3f)
                fragment.viewBinding!!.ibAudioNext.setAlpha(if (fragment.audioViewModel.hasNext()) 1.0f else 0.3f)
                fragment.viewBinding!!.ibAudioPre.setEnabled(fragment.audioViewModel.hasPrevious())
                fragment.viewBinding!!.ibAudioNext.setEnabled(fragment.audioViewModel.hasNext())
                fragment.mStateHelper.showContent()
                // chapterState was set just above, so on this path resuming depends only on
                // isFirstLoad, which is not cleared here. Resuming also sets isPaused to false.
                if (fragment.chapterState != null && fragment.isFirstLoad) {
                    fragment.isPaused = false
                    fragment.audioViewModel.resumePlayback()
                }
                val bookCurrentBook = fragment.audioViewModel.currentBook()
                if (bookCurrentBook != null) {
                    // The shared provider gets the book only when it holds none or one with
                    // another id. Repeated success for the same book keeps the existing object.
                    val bookAudioDataProvider = BookAudioDataProvider.getInstance()
                    val book = bookAudioDataProvider.book
                    if (book == null || book.id != bookCurrentBook.id) {
                        bookAudioDataProvider.book = bookCurrentBook
                    }
                }
            } else if (audioChapterState is AudioChapterNeedAction) {
                // Unlike the separate action observer, this branch does not set currentChapterId
                // or call updateChapter; it only updates the views, stops playback and handles the
                // code.
                fragment.chapterState = audioChapterState
                val bookDetailCover = fragment.viewBinding!!.bookDetailCover
                bookDetailCover.setVisibility(0)
                val bookCurrentBook = fragment.audioViewModel.currentBook()
                var name = bookCurrentBook?.name
                if (name == null) {
                    name = ""
                }
                fragment.viewBinding!!.bookDetailTitle
                    .setText("$name ${audioChapterState.chapter.name}")
                fragment.viewBinding!!.ibAudioPre.setAlpha(if (fragment.audioViewModel.hasPrevious()) 1.0f else 0.3f)
                fragment.viewBinding!!.ibAudioNext.setAlpha(if (fragment.audioViewModel.hasNext()) 1.0f else 0.3f)
                fragment.viewBinding!!.ibAudioPre.setEnabled(fragment.audioViewModel.hasPrevious())
                fragment.viewBinding!!.ibAudioNext.setEnabled(fragment.audioViewModel.hasNext())
                fragment.mStateHelper.showContent()
                // Playback is stopped through the transport controls only when the service is
                // connected.
                if (fragment.audioViewModel.serviceConnection.isConnected) fragment.audioViewModel.serviceConnection.getTransportControls().stop()
                val code = (data as AudioChapterNeedAction).code
                // The code handling matches the action observer: 5002 launches login with
                // requestCode 600, 9006 and 9008 open the unlock dialog, and any other code shows
                // desc as a toast.
                if (code != 5002) {
                    if (code != 9006 && code != 9008) {
                        ToastUtil.show(fragment.requireContext(), data.desc)
                    } else {
                        fragment.showUnlockDialog(data)
                    }
                } else {
                    // Not logged in: open the login page through the navigator
                    val uriBuild = Uri.Builder().scheme(NavigationConstants.SCHEME).authority("navigator").path("login").build()
                    val intent = Intent("elritix.intent.action.NAVIGATION", uriBuild)
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.setPackage(NavigationConstants.PACKAGE_NAME)
                    fragment.requestCode = 600
                    fragment.resultLauncher?.launch(intent)
                }
            }
        } else if (state == LoadingState) {
            // A reload while a chapter is shown keeps that chapter visible instead of the loading
            // page.
            if (fragment.chapterState == null) {
                val bookDetailCover = fragment.viewBinding!!.bookDetailCover
                bookDetailCover.setVisibility(8)
                fragment.mStateHelper.showLoading()
            }
        } else if (state is ErrorState) {
            val context = fragment.requireContext()
            // MiscHelpers.errorMessage builds the text from the state's message and code.
            val message = MiscHelpers.errorMessage(context, state.message, state.code)
            if (fragment.chapterState == null) {
                val bookDetailCover = fragment.viewBinding!!.bookDetailCover
                bookDetailCover.setVisibility(8)
                fragment.mStateHelper.setErrorMessage(message)
                fragment.mStateHelper.showError()
            } else {
                ToastUtil.show(fragment.requireContext(), message)
            }
        } else if (state == EmptyState) {
            if (fragment.chapterState == null) {
                val bookDetailCover = fragment.viewBinding!!.bookDetailCover
                bookDetailCover.setVisibility(8)
                fragment.mStateHelper.showEmpty()
            } else {
                ToastUtil.show(fragment.requireContext(), "The audio list is empty")
            }
        }
    }
}
