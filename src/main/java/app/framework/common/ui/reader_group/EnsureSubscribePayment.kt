/*
 * Reacts to a payment resource by showing the payment loading dialog while it is loading and
 * dismissing it in every other state. On success, the pair's string becomes the default selected
 * channel in three places: the fragment's payment data, the current chapter item when it is a
 * payment page, and the extra view of a visible payment page.
 */
package app.framework.common.ui.reader_group

import com.welvano.app.model.PageItem
import app.state.ComponentResource
import app.state.LoadingState
import app.state.SuccessState
import app.chapter.state.PaymentPage

internal class EnsureSubscribePayment(private val fragment: WelvaNoFragment) :
    (ComponentResource<Pair<Boolean, String>>) -> Unit {
    override fun invoke(it: ComponentResource<Pair<Boolean, String>>) {
        if (it.state == LoadingState) {
            fragment.paymentLoadingDialog.value.show()
        } else {
            fragment.paymentLoadingDialog.value.dismiss()
        }
        if (it.state == SuccessState) {
            val (_, token) = it.data ?: return
            // An existing default is kept, and only an empty one takes the new token.
            if (fragment.paymentData.defaultSelectChannel.isEmpty()) {
                fragment.paymentData.defaultSelectChannel = token
            }
            val chapterItem = fragment.mBinding.readerPageView.mCurrentChapterItem
            if (chapterItem is PaymentPage) {
                chapterItem.paymentData?.defaultSelectChannel = token
            }
            // Only a visible payment page gets its extra view refreshed
            if (fragment.mBinding.readerPageView.currentPageView?.currentPageItem?.pageStyle == PageItem.PageStyle.PAYMENT) {
                fragment.mBinding.readerPageView.currentPageView?.extraView?.refreshExtraData?.invoke(token)
            }
        }
    }
}
