/*
 * Routes callbacks from the reader's page view, settings and read-aloud panels and dialogs into
 * the owning fragment and its BookReaderViewModel. Chapter movement goes from the page view
 * through loadPreChapter, loadNextChapter, navigateChapter and jumpToContinueChapter into
 * preloadChapter or requestChapter. It comes back through onChapterChanged, which makes the cached
 * chapter current before the fragment hears of the switch. Read-aloud state is read from the
 * static TtsState and BaseReadAloudService flags. Apart from chapterId, the handler holds no
 * state; everything else lives on the fragment, its binding and the view model.
 */
package app.framework.common.ui.reader_group

import android.content.DialogInterface
import android.content.Intent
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
import app.bookstore.model.ReadingProgress
import analytics.Analytics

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

    /**
     * A getter, not a stored field, so each read goes to fragment.mViewModel as it is at that
     * moment.
     */
    private val viewModel: BookReaderViewModel get() = fragment.mViewModel

    /** The chapter open when the batch-subscribe sheet was shown (0 when not bound to one). */
    var chapterId = 0

    constructor(fragment: WelvaNoFragment, chapterId: Int) : this(fragment) {
        this.chapterId = chapterId
    }

    /**
     * Requests the chapter after the current one, using the chapter's own next link or, failing
     * that, the second of the view model's neighbour ids. It does nothing while the loading
     * indicator is shown, when there is no current chapter, or when the target equals the current
     * chapter, so calls made during a load do not stack requests.
     */
    override fun jumpToContinueChapter() {
        val binding = fragment.mBinding
        if (binding.readerLoadingIndicator.isShown) {
            return
        }
        if (!viewModel.hasCurrentChapter()) return
        val targetChapter = fragment.getBookReaderViewModel().getCurrentChapter().nextChapterId
            ?: fragment.getBookReaderViewModel().getNeighborChapterIds(fragment.getBookReaderViewModel().getCurrentChapter().chapterId).second

        if (targetChapter != null && fragment.getBookReaderViewModel().getCurrentChapter().chapterId != targetChapter) {
            val viewModel = fragment.getBookReaderViewModel()
            // The subscription is kept in the view model's disposables rather than dropped.
            viewModel.disposables.add(
                viewModel.requestChapter(targetChapter, false, -1, 1, true, 0).subscribe()
            )
        }
    }

    /**
     * The page view moved into another chapter. The view model takes it as the current chapter,
     * and read-aloud follows a forward move.
     */
    override fun onChapterChanged(previousChapterPosition: Int, chapter: ChapterItem?) {

        // Read before the current chapter is replaced below, because it is the next link of the
        // chapter being left. Example: leaving chapter 12, whose next is 13, and landing on 13 can
        // restart read-aloud; landing on 11 cannot.
        val currentNextChapter = if (viewModel.hasCurrentChapter()) fragment.getBookReaderViewModel().getCurrentChapter().nextChapterId else null

        // A null from chapterCache leaves the current chapter unchanged.
        val readyChapter =
            fragment.getBookReaderViewModel().chapterCache.get(previousChapterPosition)

        // Only a ready chapter carries content, so only it updates chapterDetail and the preloaded
        // and read sets; a ready chapter without detail adds id 0 to preloadedIds.
        if (readyChapter is ChapterReady) {
            fragment.getBookReaderViewModel().apply {
                mCurrentChapter = readyChapter
                chapterDetail = readyChapter.content
                preloadedIds.add(mCurrentChapter.detail?.id ?: 0)
                readChapterIds.add(readyChapter.chapterId)
                chapterIndex = readyChapter.chapterId
            }
        } else if (readyChapter != null) {
            fragment.getBookReaderViewModel().apply {
                mCurrentChapter = readyChapter
                chapterIndex = readyChapter.chapterId
            }
        }

        if (chapter is ChapterPager) {
            // TtsState.chapter follows every pager chapter, even when read-aloud is not restarted.
            TtsState.chapter = chapter
            // Read-aloud follows only when the reader moved forward to the previous chapter's next
            // chapter, and only once the chapter is laid out.
            if (currentNextChapter == chapter.chapterId && BaseReadAloudService.isRunning && chapter.laidOut) {
                // The second argument is true only when the service is not paused.
                TtsStarter.startReading(2, !BaseReadAloudService.isPaused)
            }
        }

        if (!viewModel.hasCurrentChapter()) return
        val currentChapter = fragment.getBookReaderViewModel().getCurrentChapter()
        (currentChapter.detail?.name ?: "")
        val chapterIndex = currentChapter.chapterId

        // Chapter -1 is the intro page; reaching it sets hasFirstSwipe.
        if (chapterIndex == -1 && !fragment.hasFirstSwipe) {
            fragment.hasFirstSwipe = true
        }

        // Negative ids, the intro page included, stop here, so no switch or analytics is reported
        // for them.
        if (chapterIndex < 0) return

        // A chapter other than lastChapterId is reported to the fragment as a page change and a
        // switch. Staying in the same chapter only reports the continue display, and only when the
        // linked book id is above 0.
        if (chapterIndex != fragment.getBookReaderViewModel().lastChapterId) {
            fragment.onPageChanging(chapterIndex)
            fragment.onChapterSwitched(chapterIndex)
        } else {
            val progress = fragment.getBookReaderViewModel().loadingSubject.value
            if ((progress?.linkedBookId ?: 0) > 0) {
                val bookId = fragment.getBookId().toString()
                val linkBookId = fragment.getBookReaderViewModel().loadingSubject.value?.linkedBookId!!

                SensorsAnalytics.reportContinueShow(
                    bookId = bookId,
                    linkedBookId = linkBookId.toString(),
                )
            }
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

    /** The last page of the book was turned: the screen opens the end page. */
    override fun onReachEnd() {
        fragment.startEndActionSubject.onNext(fragment.mBookId)
    }

    override fun onPageSelected(
        previousPage: Int,
        newPage: Int,
        pageIndex: Int,
        pageType: PageItem.PageStyle
    ) {
        fragment.pageIndex = previousPage
        if (!fragment.isShowMenu) fragment.isShowMenu = true
        // Everything below runs only while isPageSuccess is false, and that run sets it to true.
        if (fragment.isPageSuccess) return
        // A jump counts as a page change when it is neither from page 0 nor to the next page.
        // previousPage 3 with newPage 5 calls onPageChanging; previousPage 4 with newPage 5 does
        // not.
        if (previousPage != 0 && previousPage != newPage - 1) {
            fragment.onPageChanging(pageIndex)
        }
        fragment.isPageSuccess = true
    }

    override fun showMenuArea() {
        // While read-aloud is listening, its controller shows instead of the main bars.
        // bringToFront keeps the main controller drawn above the page view.
        if (TtsState.isListening) {
            fragment.mBinding.ttsReaderController.show()
        } else {
            fragment.mBinding.readerController.bringToFront()
            fragment.mBinding.readerController.showMainBars()
        }
    }

    override fun isFirstChapter(): Boolean {
        // With no chapter item loaded, both boundary checks return true, so the page view treats
        // the position as the edge of the book.
        val chapter = fragment.mBinding.readerPageView.mCurrentChapterItem ?: return true
        return chapter.preChapterId() == null
    }

    override fun isLastChapter(): Boolean {
        val chapter = fragment.mBinding.readerPageView.mCurrentChapterItem ?: return true
        return chapter.nextChapterId() == null
    }

    /**
     * The page view is at its chapter's first page: the previous chapter is asked for; before the
     * first chapter comes the book's intro page (-1).
     */
    override fun loadPreChapter() {
        val previous = fragment.mBinding.readerPageView.mCurrentChapterItem?.preChapterId() ?: return
        // Ids above 0 and the intro id -1 are loaded with direction -1; 0 and other negative ids
        // are ignored.
        if (previous > 0 || previous == -1) viewModel.preloadChapter(previous, -1)
    }

    /** The page view is at its chapter's last page: the next chapter is asked for. */
    override fun loadNextChapter() {
        val next = fragment.mBinding.readerPageView.mCurrentChapterItem?.nextChapterId() ?: return
        // Only positive ids are loaded, with direction 1.
        if (next > 0) viewModel.preloadChapter(next, 1)
    }

    override fun onChapterTurned(direction: Int) {
        // A turn in any direction resets pageIndex to 0.
        fragment.pageIndex = 0
    }

    override fun stopReadAloud() {
        val context = fragment.requireContext()
        // The stop intent goes out only while the service runs, since startService would otherwise
        // create the service just to stop it.
        if (BaseReadAloudService.isRunning) {
            val intent = Intent(context, TTSReadAloudService::class.java)
            intent.action = "stop"
            context.startService(intent)
        }
    }

    override fun onClickListenBook() {
        val adDelegate = fragment.adDelegate.value

        // startListenBook is passed to showAd as its callback; when showAd returns false, the
        // action name is kept in fragment.rewardAction.
        if (!adDelegate.showAd("open_listen") { fragment.startListenBook() }) {
            fragment.rewardAction = "open_listen"
        }

        // free is true when the vip flag is anything but 1, a missing detail included.
        // isLastChapter is true when there is no detail or no next chapter.
        SensorsAnalytics.trackStartListenBook(
            bookId = fragment.getBookId().toString(),
            chapterId = fragment.getBookReaderViewModel().getCurrentChapter().chapterId.toString(),
            chapterCode = fragment.getBookReaderViewModel().getCurrentChapter().detail?.chapterCode ?: 0,
            isLastFree = fragment.getBookReaderViewModel().isNextChapterVip(),
            isFirstLocked = fragment.getBookReaderViewModel().isCurrentChapterVip(),
            free = fragment.getBookReaderViewModel().getCurrentChapter().detail?.vip != 1,
            isLastChapter = fragment.getBookReaderViewModel().getCurrentChapter().detail?.nextChapter == null,
        )
    }

    /**
     * Preloads neighbours: -1 loads the previous chapter, 1 the next, and 0 both, next first. Each
     * id falls back to the view model's neighbour pair when the chapter has no link. A null from
     * both skips that load, and any other direction does nothing.
     */
    override fun navigateChapter(direction: Int) {
        val currentChapterItem = fragment.getBookReaderViewModel().getCurrentChapter()
        fragment.getBookReaderViewModel().getCurrentChapter()
        when (direction) {
            // 上一章
            -1 -> {
                val leftChapter = currentChapterItem.prevChapterId
                    ?: fragment.getBookReaderViewModel().getNeighborChapterIds(fragment.getBookReaderViewModel().getCurrentChapter().chapterId).first
                if (leftChapter != null) {
                    fragment.getBookReaderViewModel().preloadChapter(leftChapter, -1)
                }
            }
            // 不动
            0 -> {
                // 上一章
                val leftChapter = currentChapterItem.prevChapterId
                    ?: fragment.getBookReaderViewModel().getNeighborChapterIds(fragment.getBookReaderViewModel().getCurrentChapter().chapterId).first
                // 下一章
                val rightChapter = currentChapterItem.nextChapterId
                    ?: fragment.getBookReaderViewModel().getNeighborChapterIds(fragment.getBookReaderViewModel().getCurrentChapter().chapterId).second

                // 预加载下一章
                if (rightChapter != null) {
                    fragment.getBookReaderViewModel().preloadChapter(rightChapter, 1)
                }

                // 预加载上一章
                if (leftChapter != null) {
                    fragment.getBookReaderViewModel().preloadChapter(leftChapter, -1)
                }
            }
            // 下一章
            1 -> {
                // 加载下一章
                val rightChapter = currentChapterItem.nextChapterId
                    ?: fragment.getBookReaderViewModel().getNeighborChapterIds(fragment.getBookReaderViewModel().getCurrentChapter().chapterId).second
                // 预加载下一章
                if (rightChapter != null) {
                    fragment.getBookReaderViewModel().preloadChapter(rightChapter, 1)
                }
            }
        }
    }

    override fun setImmersiveMode(isImmersive: Boolean) {
        if (isImmersive) {
            fragment.requireView().apply {
                // These infix calls bind left to right, so LAYOUT_STABLE and LAYOUT_FULLSCREEN are
                // added first and HIDE_NAVIGATION and FULLSCREEN are then cleared. Content lays
                // out behind system bars that stay visible.
                systemUiVisibility = (systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        and (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN).inv())
            }
        } else {
            AppUtils.setFullscreenUi(fragment.requireView())
        }

        val binding = fragment.mBinding
        // The read-aloud controller is visible only outside immersive mode and only while the
        // service runs.
        binding.readerTtsController.isVisible =
            !isImmersive && BaseReadAloudService.isRunning
    }

    override fun addToFolder(folderName: String) {
        Analytics.logAddToLibrary(fragment.getBookId().toString())
        SensorsAnalytics.trackAddToLibrary(
            fragment.getBookId().toString(),
            fragment.mBook.book.sectionId.toString(),
            "3",
            true
        )

        // The book is added before the dialog closes and the activity finishes; with no activity
        // attached, finish is skipped.
        fragment.getBookReaderViewModel().addToLibrary(folderName)

        fragment.favoriteDialog.dismiss()
        fragment.activity?.finish()
    }

    /** Tells the screen the direction a chapter was opened in (0 directly, 1 or -1 by turning). */
    fun notifyDirection(direction: Int) = onChapterTurned(direction)

    /** The font guide closed: the settings panel opens, unless read-aloud is on. */
    override fun onDismiss(dialog: DialogInterface?) {
        if (!TtsState.isListening) {
            fragment.mBinding.readerController.bringToFront()
            fragment.mBinding.readerController.showMainBars()
        }
    }
}
