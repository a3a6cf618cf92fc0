/*
 * Reacts to a loaded chapter by binding it to the fragment's page provider, syncing payment
 * balance data and loading it into the reader page view by the content's direction. A direction of
 * -1 or 1 loads it as the previous or next chapter, 0 loads it in place at the content's position
 * and also applies text-to-speech state, and any other value loads nothing. The loading indicator
 * is hidden at the end in every case, including content with no chapter.
 */
package app.framework.common.ui.reader_group

import app.chapter.state.ChapterPager
import app.chapter.state.LoadingPage
import app.chapter.state.PaymentPage
import app.chapter.state.ReaderBalance
import app.chapter.state.ReaderPaymentData
import app.chapter.state.UnlockChapterItem
import com.evbetor.app.tts.BaseReadAloudService
import com.evbetor.app.tts.TtsState
import app.reader.page.ContentItem
import app.reader.page.ChapterItem

internal class ChapterReadyHandler(private val fragment: WelvaNoFragment) :
    (Pair<ContentItem, Int>) -> Unit {

    override fun invoke(pair: Pair<ContentItem, Int>) {
        val content = pair.first
        val chapterPage = content.chapterProvider
        // The safe call skips binding for a null chapter; ChapterReadyPageUpdater undoes this
        // binding with unbindReader.
        chapterPage?.bindReader(fragment.pageProvider)
        fragment.mStateHelper.showContent()
        val position = content.position
        if (chapterPage != null) {
            updatePaymentData(chapterPage, fragment.paymentData)
            // The first page is requested only when the fragment is not already loading, and
            // mReady is set true just before that request.
            if (!fragment.isLoading) {
                fragment.mReady = true
                fragment.requestPage(0)
            }
            when (content.direction) {
                -1 -> {
                    fragment.mBinding.readerPageView.loadPreviousChapter(
                        chapterPage,
                        content.autoFlip
                    )
                }

                1 -> {
                    fragment.mBinding.readerPageView.loadNextChapter(chapterPage, content.autoFlip)
                }

                0 -> {
                    fragment.pageIndex = 0
                    fragment.mBinding.readerPageView.loadChapter(chapterPage, position)
                    fragment.chapterLoaded = false
                    if (chapterPage is ChapterPager) {
                        TtsState.chapter = chapterPage
                        if (BaseReadAloudService.isRunning
                            && !BaseReadAloudService.isPaused
                        ) {
                            // runCatching discards any exception from applying the saved
                            // read-aloud progress; progress is reset to 0 only when applying it
                            // succeeded, since the reset follows the call in the same block.
                            runCatching {
                                fragment.mBinding.readerPageView.setTTsReadProgress(TtsState.progress)
                                TtsState.progress = 0
                            }
                        }
                    }
                    // A LoadingPage placeholder does not notify the direction listener; any other
                    // chapter page does.
                    if (chapterPage !is LoadingPage) {
                        fragment.directionListener.notifyDirection(content.direction)
                    }
                }

                else -> {
                    /*no-op*/
                }
            }
        }
        fragment.showLoading(false)
    }

    /**
     * Keeps baseData.balance as the shared balance: the first PaymentPage or UnlockChapterItem
     * seeds it from its hint and balance, counting missing coin and premium as 0, and later pages
     * update it through updateFrom. Any other chapter type leaves the data unchanged.
     */
    private fun updatePaymentData(chapterPage: ChapterItem?, baseData: ReaderPaymentData) {
        when {
            chapterPage is PaymentPage -> {
                val balance = baseData.balance
                if (balance == null) {
                    baseData.balance = ReaderBalance(
                        chapterPage.hint.type,
                        chapterPage.balance?.coin ?: 0,
                        chapterPage.balance?.premium ?: 0,
                        chapterPage.hint.dedicatedPremium,
                        chapterPage.hint.realPrice,
                        chapterPage.hint.originalPrice
                    )
                } else {
                    val newBalance = chapterPage.balance
                    // The page's own payment balance is updated too, but only when updateFrom on
                    // the shared balance returns true.
                    if (balance.updateFrom(newBalance, chapterPage.hint)) {
                        chapterPage.paymentData
                            ?.balance
                            ?.updateFrom(newBalance, chapterPage.hint)
                    }
                }
                // A PaymentPage without payment data gets one built from baseData's channels,
                // SKUs, balance, operation, payment state and default channel; existing payment
                // data is kept.
                if (chapterPage.paymentData == null) {
                    chapterPage.paymentData = ReaderPaymentData(
                        baseData.paymentChannels,
                        baseData.skus,
                        baseData.balance,
                        baseData.actOperation,
                        baseData.paymentState,
                        baseData.defaultSelectChannel
                    )
                }
            }

            // Unlock pages seed or update the shared balance the same way but are never given
            // their own payment data.
            chapterPage is UnlockChapterItem -> {
                val balance = baseData.balance
                if (balance == null) {
                    baseData.balance = ReaderBalance(
                        chapterPage.hint.type,
                        chapterPage.balance?.coin ?: 0,
                        chapterPage.balance?.premium ?: 0,
                        chapterPage.hint.dedicatedPremium,
                        chapterPage.hint.realPrice,
                        chapterPage.hint.originalPrice
                    )
                } else {
                    val newBalance = chapterPage.balance
                    balance.updateFrom(newBalance, chapterPage.hint)
                }
            }
        }
    }
}
