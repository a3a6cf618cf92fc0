/*
 * Handles read-aloud progress bundles for the reader. When dir is 1 it moves the page view to the
 * reported progress, page or next chapter, and then it saves a read log for the current chapter. A
 * chapter change that lands on an UnlockChapterItem or PaymentPage plays an unlock tip and stops
 * TTSReadAloudService.
 */
package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import com.evbetor.app.tts.BaseReadAloudService
import com.evbetor.app.tts.PlayerCompletionListener
import com.evbetor.app.tts.TTSReadAloudService
import com.evbetor.app.util.AppUtils
import app.chapter.state.PaymentPage
import app.chapter.state.UnlockChapterItem

class ReaderBundleHandler(
    private val fragment: WelvaNoFragment
) : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        // Missing keys read as 0 or false, so a bundle without dir skips all page movement and
        // only saves the log.
        val dir = bundle.getInt("dir")
        val progress = bundle.getInt("progress")
        val pageIndex = bundle.getInt("pageIndex")
        val chapterChange = bundle.getBoolean("chapterChange")
        
        if (dir == 1) {
            if (fragment.mBinding.readerPageView.checkReachEnd()) {
                // Stop read-aloud; the read log is not saved in this case
                val ctx = fragment.requireContext()
                // The stop is sent only while BaseReadAloudService.isRunning, so a service that is
                // not running is not started just to be stopped.
                if (BaseReadAloudService.isRunning) {
                    val intent = Intent(ctx, TTSReadAloudService::class.java)
                    intent.action = "stop"
                    ctx.startService(intent)
                }
                return
            } else {
                fragment.mBinding.readerPageView.setTTsReadProgress(progress)
                if (chapterChange) {
                    fragment.mBinding.readerPageView.turnToNextPage()
                    // Loads the next chapter only when the view has no further page and no next
                    // chapter is held, so the same chapter is not requested twice.
                    if (!fragment.mBinding.readerPageView.hasNextPage() && fragment.mBinding.readerPageView.mNextChapterItem == null) {
                        fragment.readerCallback.loadNextChapter()
                    }
                    val chapterItem = fragment.mBinding.readerPageView.mCurrentChapterItem
                    if (chapterItem is UnlockChapterItem || chapterItem is PaymentPage) {
                        // Locked chapter reached: play the unlock tip and stop read-aloud
                        val ctx = fragment.requireContext()
                        if (BaseReadAloudService.isRunning && !BaseReadAloudService.isPaused) {
                            // runCatching keeps a failure to create or start the player from
                            // skipping the stop request below.
                            runCatching {
                                val mp = MediaPlayer.create(ctx, R.raw.unlock_tip)
                                mp.setOnCompletionListener(PlayerCompletionListener(mp, 1))
                                mp.start()
                            }
                            if (BaseReadAloudService.isRunning) {
                                val intent = Intent(ctx, TTSReadAloudService::class.java)
                                intent.action = "stop"
                                ctx.startService(intent)
                            }
                        }
                    }
                } else {
                    // Without a chapter change the progress stays in the same chapter, so only the
                    // page index is applied.
                    fragment.mBinding.readerPageView.setChapterCurrentPage(pageIndex)
                }
            }
        }
        if (!fragment.mViewModel.hasCurrentChapter()) return
        val chapterState = fragment.mViewModel.currentChapter()
        val chapterName = chapterState.chapterDetail?.name ?: ""
        val localPos = fragment.mBinding.readerPageView.currentPosition
        // localPos is the position inside the chapter, and globalOffset is the chapter's index in
        // the view model. A missing chapter name is saved as an empty string.
        val globalOffset = fragment.mViewModel.indexOfChapter(chapterState.chapterId)
        fragment.mViewModel.saveReadLog(chapterState.chapterId, globalOffset, localPos, chapterName)
    }
}
