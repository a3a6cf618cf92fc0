/*
 * Routes broadcasts to the reader fragment, with kind choosing the handler. kind 0 either
 * downloads a batch or refreshes the current chapter, reading unlock choices from the page's extra
 * view. kind 1 passes the battery level to the page view and redraws every loaded page on each
 * clock tick. Any other kind only sets refreshPaymentOnResume on the fragment.
 */
package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.ChapterDownloadItem
import app.chapter.state.PaymentPage
import app.chapter.state.UnlockChapterItem
import app.framework.common.ui.reader_group.unlock.ReaderUnlockBulkAdapter

class ReaderEventReceiver(
    private val fragment: WelvaNoFragment,
    private val kind: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            0 -> {
                // kind 0 ignores a null intent. kind 1 dereferences it with !!.
                if (intent == null) return
                var isAutoUnlock = true
                // While the reader waits for a result from another screen, the refresh is deferred
                // through refreshOnResult and runs when that result comes back. The early return
                // also leaves isChapterSwitching set.
                if (fragment.awaitingResult) {
                    fragment.refreshOnResult = true
                    return
                }
                // The current chapter id is saved to lastChapterId before downloadBatch runs.
                if (fragment.readerViewModel().isBookmarkLoaded && !fragment.isChapterSwitching) {
                    fragment.lastChapterId = fragment.readerViewModel().currentChapter.chapterId
                    fragment.readerViewModel().downloadBatch()
                } else {
                    // isAutoUnlock stays true only for a PaymentPage while no chapter switch is in
                    // progress. If the checkbox is missing, it still stays true, but nothing is
                    // pushed to chapterRequestSubject.
                    val paymentPage = fragment.mBinding.readerPageView.mCurrentChapterItem
                    if (paymentPage is PaymentPage &&
                        !fragment.isChapterSwitching
                    ) {
                        val pageView2 = fragment.mBinding.readerPageView.currentPageView
                        val extraView2 =
                            pageView2?.extraView?.findViewById<View>(R.id.payment_auto_unlock)
                        if (extraView2 is AppCompatCheckBox) {
                            fragment.readerViewModel().chapterRequestSubject.onNext(extraView2.isChecked)
                        }
                    } else {
                        isAutoUnlock = false
                    }
                    // This stays 0 unless the page is an UnlockChapterItem whose list uses a
                    // ReaderUnlockBulkAdapter. Example: selectedPosition 2 picks the chapterNum of
                    // the third item. A selectedPosition outside data throws.
                    var selectedChapter = 0
                    if (fragment.mBinding.readerPageView.mCurrentChapterItem is UnlockChapterItem) {
                        val pageView = fragment.mBinding.readerPageView.currentPageView
                        val extraView =
                            pageView?.extraView?.findViewById<View>(R.id.unlock_list)
                        if (extraView != null && extraView is RecyclerView) {
                            if (extraView.adapter is ReaderUnlockBulkAdapter) {
                                val adapter =
                                    extraView.adapter as ReaderUnlockBulkAdapter
                                selectedChapter =
                                    (adapter.data[adapter.selectedPosition] as ChapterDownloadItem).chapterNum
                            }
                        }
                    }
                    // Example: a payment page with its checkbox found gives refreshChapter(0,
                    // true). Any other page type gives isAutoUnlock false.
                    fragment.readerViewModel().refreshChapter(selectedChapter, isAutoUnlock)
                }
                // Reached after either branch, so a finished broadcast always clears the switching
                // flag.
                if (fragment.isChapterSwitching) {
                    fragment.isChapterSwitching = false
                }
            }

            1 -> {
                if (Intent.ACTION_BATTERY_CHANGED == intent!!.action) {
                    // A missing level extra gives 0. The raw level goes to setBattery without
                    // being divided by EXTRA_SCALE, so 57 becomes 57f.
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    fragment.mBinding.readerPageView.setBattery(level.toFloat())
                } else if (Intent.ACTION_TIME_TICK == intent.action) {
                    val readerPageView = fragment.mBinding.readerPageView
                    val currentPage = readerPageView.currentPageView
                    currentPage?.refresh()
                    val nextPages = readerPageView.nextChapterPages
                    if (!nextPages.isEmpty()) {
                        for (page in nextPages) {
                            page.refresh()
                        }
                    }
                    val preList = readerPageView.preChapterPages
                    if (!preList.isEmpty()) {
                        for (page in preList) {
                            page.refresh()
                        }
                    }
                }
            }
            else -> {
                // Nothing is redrawn now. The flag is only read later.
                fragment.refreshPaymentOnResume = true
            }
        }
    }
}
