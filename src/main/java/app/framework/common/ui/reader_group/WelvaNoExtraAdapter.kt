/*
 * Maps each page style of the reader to the height it takes and to an extra view built by
 * ReaderExtraViews, then wires that view's buttons back to fragment actions. measureHeight gives
 * every style outside CONTENT and COVER the full layout height. A style that bindExtra does not
 * match keeps that height but gets no view. Both methods read fragment.mLayout, so the fragment's
 * layout has to exist before the page view measures or binds.
 */
package app.framework.common.ui.reader_group

import app.framework.common.ui.reader_group.extra.PageExtraHandler
import app.framework.common.ui.reader_group.extra.ReaderAdvertisingManagement as ReaderExtraViews
import com.welvano.app.extra.ExtraView
import com.welvano.app.model.PageItem

/** Builds the views laid over the reader's state pages: cover, loading, unlock, payment, login, error. */
class WelvaNoExtraAdapter(
    private val fragment: WelvaNoFragment
) : PageExtraHandler() {

    /**
     * CONTENT pages add no extra height, COVER fills all available height, every other style covers
     * the whole page.
     */
    override fun measureHeight(type: PageItem.PageStyle, availableHeight: Float): Float = when (type) {
        PageItem.PageStyle.CONTENT -> 0f
        PageItem.PageStyle.COVER -> availableHeight
        else -> fragment.mLayout.height
    }

    /**
     * requireContext throws when the fragment is detached, so binding must happen while it is
     * attached.
     */
    override fun bindExtra(type: PageItem.PageStyle, data: Any?, parentView: ExtraView) {
        val context = fragment.requireContext()
        when (type) {
            PageItem.PageStyle.COVER -> ReaderExtraViews.readerHomePagerView(context, data, parentView, fragment.mLayout)
            PageItem.PageStyle.LOADING -> ReaderExtraViews.readerLoadingView(context, parentView)
            // The first callback drops its fourth argument and passes the count, affordability and
            // auto-unlock flags to the fragment; the second opens the discount action.
            PageItem.PageStyle.UNLOCK -> ReaderExtraViews.readerUnlockView(
                context,
                data,
                parentView,
                fragment.mLayout,
                { count, canAfford, autoUnlock, _ -> fragment.unlockChapters(count, canAfford, autoUnlock) },
                { OpenDiscountAction(fragment).invoke() }
            )
            // The payment view gets the fragment's shared click action, a request for payment
            // channels and the pay list, an empty callback and login. It also gets the discount
            // action in two separate argument positions.
            PageItem.PageStyle.PAYMENT -> ReaderExtraViews.readerPaymentView(
                context,
                data,
                parentView,
                fragment.paymentClickAction,
                { fragment.mReaderPaymentDialogViewModel.requestPaymentChannelsAndPayList() },
                { },
                { fragment.openLogin() },
                { OpenDiscountAction(fragment).invoke() },
                fragment.mLayout,
                { OpenDiscountAction(fragment).invoke() }
            )
            PageItem.PageStyle.LOGIN -> ReaderExtraViews.readerLoginView(
                context, parentView, { fragment.openLogin() }, { fragment.openLogin() }, fragment.mLayout
            )
            PageItem.PageStyle.ERROR -> ReaderExtraViews.readerErrorView(context, data, parentView) {
                // The retry button reloads the chapter through the view model.
                fragment.mViewModel.reloadChapter(0, false)
            }
            else -> {}
        }
    }
}
