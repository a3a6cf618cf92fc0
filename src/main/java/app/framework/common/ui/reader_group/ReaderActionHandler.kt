package app.framework.common.ui.reader_group

import android.content.DialogInterface
import android.view.View
import androidx.core.view.isVisible
import app.framework.common.ui.reader_group.view.PageActionTag
import app.framework.common.ui.reader_group.view.PageEventTag
import app.chapter.state.ChapterPager
import app.chapter.state.ChapterReady
import app.reader.page.ChapterItem
import com.evbetor.app.tts.BaseReadAloudService
import com.evbetor.app.tts.TTSReadAloudService
import com.evbetor.app.tts.TtsStarter
import com.evbetor.app.tts.TtsState
import com.evbetor.app.ui.reader.dialog.ErrorReportDialog
import com.evbetor.app.util.AppUtils
import com.welvano.app.model.PageItem
import com.welvano.app.view.ReaderCallback
import com.welvano.app.view.ReaderViewCallback
import com.telrezo.app.analytics.SensorsAnalytics
import group.deny.app.reader.ReaderListener
import group.deny.app.reader.ReaderSettings
import org.json.JSONObject

/**
 * The reader screen's answer to its views: page and chapter turns of the page view, the settings
 * and read-aloud panels, the font guide and the add-to-library dialog.
 */
class ReaderActionHandler(val fragment: WelvaNoFragment) :
    ReaderListener,
    PageEventTag,
    ReaderSettings,
    PageActionTag,
    ReaderViewCallback,
    ReaderCallback,
    DialogInterface.OnDismissListener {

    private val viewModel: BookReaderViewModel get() = fragment.mViewModel

    /** The chapter open when the batch-subscribe sheet was shown (0 when not bound to one). */
    var chapterId = 0

    constructor(fragment: WelvaNoFragment, chapterId: Int) : this(fragment) {
        this.chapterId = chapterId
    }

    override fun jumpToContinueChapter() {
        val binding = fragment.mBinding
        // Ignores the request while a chapter is still loading, so repeated taps do not queue
        // duplicate requests.
        if (binding.readerLoadingIndicator.isShown) {
            return
        }
        if (!viewModel.hasCurrentChapter()) return
        val current = viewModel.currentChapter()
        // Prefers the chapter's own nextChapterId; otherwise the next one in the catalog.
        val targetChapter = current.nextChapterId ?: viewModel.nextChapterId(current.chapterId)
        // Skips when there is no next chapter or it resolves to the current one.
        if (targetChapter != null && current.chapterId != targetChapter) {
            fragment.jumpToChapter(targetChapter)
        }
    }

    /**
     * The page view moved into another chapter. The view model takes it as the current chapter,
     * and read-aloud follows a forward move.
     */
    override fun onChapterChanged(chapterId: Int, chapter: ChapterItem?) {
        // Read before the current chapter is replaced below, so this still holds the previous
        // chapter's next id.
        val currentNextChapter = if (viewModel.hasCurrentChapter()) viewModel.currentChapter().nextChapterId else null

        val readyChapter = viewModel.chapterCache.get(chapterId)

        // A ready chapter also updates content and preloadedIds; other cached states only move the
        // current chapter; a missing entry changes nothing.
        if (readyChapter is ChapterReady) {
            viewModel.apply {
                mCurrentChapter = readyChapter
                chapterDetail = readyChapter.content
                preloadedIds.add(readyChapter.chapterId)
                readChapterIds.add(readyChapter.chapterId)
                chapterIndex = readyChapter.chapterId
            }
        } else if (readyChapter != null) {
            viewModel.apply {
                mCurrentChapter = readyChapter
                chapterIndex = readyChapter.chapterId
            }
        }

        if (chapter is ChapterPager) {
            TtsState.chapter = chapter
            // Read-aloud follows only when the reader moved forward to the previous chapter's next
            // chapter, and only once the chapter is laid out.
            if (currentNextChapter == chapter.chapterId && BaseReadAloudService.isRunning && chapter.laidOut) {
                TtsStarter.startReading(2, !BaseReadAloudService.isPaused)
            }
        }
        if (chapterId > 0 && readyChapter != null) {
            viewModel.saveReadProgress(chapterId, viewModel.indexOfChapter(chapterId), 0L, readyChapter.detail?.name ?: "")
        }
    }

    /** A long press on the text: the error report for the pressed paragraph, whose highlight ends with it. */
    override fun onLongClickText(text: String, chapterId: Int, x: Float, y: Float, paragraph: Int, edited: Boolean) {
        ErrorReportDialog(fragment.requireContext()).apply {
            bookId = fragment.mBookId
            this.chapterId = chapterId
            feedContent = text
            setOnDismissListener(ReaderDismissListener(fragment))
        }.show()
    }

    override fun onPageSelected(index: Int, count: Int, chapterId: Int, style: PageItem.PageStyle) {
        fragment.pageIndex = index
    }

    override fun showMenuArea() {
        if (TtsState.isListening) {
            fragment.mBinding.ttsReaderController.show()
        } else {
            fragment.mBinding.readerController.bringToFront()
            fragment.mBinding.readerController.showMainBars()
        }
    }

    override fun isFirstChapter(): Boolean {
        val chapter = fragment.mBinding.readerPageView.mCurrentChapterItem ?: return true
        return chapter.preChapterId() == null
    }

    override fun isLastChapter(): Boolean {
        val chapter = fragment.mBinding.readerPageView.mCurrentChapterItem ?: return true
        return chapter.nextChapterId() == null
    }

    /** The page view is at its chapter's first page: the previous chapter is asked for. */
    override fun loadPreChapter() {
        val previous = fragment.mBinding.readerPageView.mCurrentChapterItem?.preChapterId() ?: return
        if (previous > 0) viewModel.requestChapter(previous, -1, -1, false)
    }

    /** The page view is at its chapter's last page: the next chapter is asked for. */
    override fun loadNextChapter() {
        val next = fragment.mBinding.readerPageView.mCurrentChapterItem?.nextChapterId() ?: return
        if (next > 0) viewModel.requestChapter(next, 1, -1, false)
    }

    override fun onChapterTurned(direction: Int) {
        fragment.pageIndex = 0
    }

    override fun stopReadAloud() {
        TTSReadAloudService.stop(fragment.requireContext())
    }

    override fun onClickListenBook() {
        val adDelegate = fragment.mAdsFragment.value
        // startListen is passed as the ad callback; when showAd returns false, "open_listen" is
        // kept in rewardAction.
        if (!adDelegate.showAd("open_listen") { fragment.startListen(true) }) {
            fragment.rewardAction = "open_listen"
        }
    }

    /**
     * Direction -1 loads the previous chapter, 1 the next, 0 both; other values do nothing.
     */
    override fun navigateChapter(direction: Int) {
        if (direction == -1 || direction == 0) loadPreChapter()
        if (direction == 1 || direction == 0) loadNextChapter()
    }

    override fun setImmersiveMode(isImmersive: Boolean) {
        if (isImmersive) {
            fragment.requireView().apply {
                // Kotlin infix or/and evaluate left to right, so the mask clears hide-navigation
                // and fullscreen from the combined flags.
                systemUiVisibility = (systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        and (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN).inv())
            }
        } else {
            AppUtils.setFullscreenUi(fragment.requireView())
        }

        val binding = fragment.mBinding
        // The read-aloud controller shows only outside immersive mode while the service runs.
        binding.readerTtsController.isVisible =
            !isImmersive && BaseReadAloudService.isRunning
    }

    override fun addToFolder(folderName: String) {
        val properties = JSONObject()
        properties.put("book_id", fragment.mBookId.toString())
        properties.put("folder", folderName)
        SensorsAnalytics.track("add_to_library", properties)
        viewModel.addToLibrary()
        fragment.mAddToBookShelfDialog.dismiss()
    }

    /** The font guide closed: the settings panel opens, unless read-aloud is on. */
    override fun onDismiss(dialog: DialogInterface?) {
        if (!TtsState.isListening) {
            fragment.mBinding.readerController.bringToFront()
            fragment.mBinding.readerController.showMainBars()
        }
    }
}
