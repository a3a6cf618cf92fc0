package app.framework.common.ui.reader_group

import app.framework.common.ui.reader_group.extra.PageExtraHandler
import app.framework.common.ui.reader_group.extra.ReaderExtraViews
import com.welvano.app.extra.ExtraView
import com.welvano.app.model.PageItem

class WelvaNoExtraAdapter(
    private val fragment: WelvaNoFragment
) : PageExtraHandler() {

    /**
     * CONTENT pages add no extra height, COVER fills all available height, every other style uses
     * the reader's lineWidth.
     */
    override fun measureHeight(type: PageItem.PageStyle, availableHeight: Float): Float = when (type) {
        PageItem.PageStyle.CONTENT -> 0f
        PageItem.PageStyle.COVER -> availableHeight
        else -> fragment.getReaderConfig().lineWidth.toFloat()
    }

    // Page styles are matched by their position in the enum.
    override fun generateExtraView(type: PageItem.PageStyle, data: Any?, parentView: ExtraView) {
        // Reordering PageItem.PageStyle changes which view each style gets; ordinal 1 and any
        // ordinal above 6 show nothing.
        when (type.ordinal) {
            0 -> ReaderExtraViews.showHomePageView(fragment.requireContext(), data, parentView, fragment.getReaderConfig())
            2 -> ReaderExtraViews.showLoadingView(fragment.requireContext(), parentView)
            // Unlock and payment views both let the user log in, so each receives openLogin
            // alongside its own actions.
            3 -> ReaderExtraViews.showUnlockView(
                fragment.requireContext(),
                data,
                parentView,
                fragment.getReaderConfig(),
                { fragment.unlockCurrentChapter() },
                { fragment.openLogin() }
            )
            4 -> ReaderExtraViews.showPaymentView(
                fragment.requireContext(),
                data,
                parentView,
                { fragment.openPayment() },
                { fragment.openBatchSubscribe() },
                { fragment.toggleAutoSubscribe() },
                { fragment.watchAdToUnlock() },
                { fragment.unlockCurrentChapter() },
                fragment.getReaderConfig(),
                { fragment.openLogin() }
            )
            5 -> ReaderExtraViews.showLoginView(
                fragment.requireContext(), parentView, { fragment.openLogin() }, { fragment.skipLogin() }, fragment.getReaderConfig()
            )
            // The error view retries by reloading the current chapter.
            6 -> ReaderExtraViews.showErrorView(fragment.requireContext(), data, parentView) { fragment.reloadChapter() }
            else -> {}
        }
    }
}
