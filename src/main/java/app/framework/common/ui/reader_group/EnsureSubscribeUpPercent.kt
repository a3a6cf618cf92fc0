/*
 * Feeds a payment-options result into the fragment's payment data and, if needed, into the
 * PaymentPage on screen. While the fragment's channels or SKUs are empty, its state follows every
 * result, and the first non-empty success fills both lists and refreshes the payment items. Once
 * both lists are filled, later successes update only the current PaymentPage.
 */
package app.framework.common.ui.reader_group

import app.chapter.state.PaymentPage
import app.state.ComponentResource
import app.state.SuccessState

internal class EnsureSubscribeUpPercent(private val fragment: WelvaNoFragment) : (ComponentResource<*>) -> kotlin.Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(result: ComponentResource<*>) {
        val data = result.data
        fragment.paymentData.apply {
            if (paymentChannels.isEmpty() || skus.isEmpty()) {
                paymentState = result.state
            }
        }
        // A null or empty collection counts as no data, so nothing is filled or redrawn, even on
        // success.
        if (result.state == SuccessState && (data as Collection<*>?)?.isEmpty() == false) {
            fragment.paymentData.let {
                if (it.paymentChannels.isEmpty() || it.skus.isEmpty()) {
                    // The channels come from the payment dialog view model's subject, not from
                    // this result. This result supplies only the SKUs.
                    it.paymentChannels = fragment.mReaderPaymentDialogViewModel.paymentChannelsSubject.value as List<Any>
                    it.skus = data as List<Nothing>
                    fragment.refreshPaymentItems()
                } else {
                    val skus = data as List<Nothing>
                    skus.toString()
                    if (fragment.mBinding.readerPageView.mCurrentChapterItem is PaymentPage) {
                        fragment.mBinding.readerPageView.also { view ->
                            val item = view.mCurrentChapterItem as PaymentPage
                            val paymentData = item.paymentData
                            paymentData?.paymentState = result.state
                            paymentData?.paymentChannels = fragment.mReaderPaymentDialogViewModel.paymentChannelsSubject.value as List<Any>
                            paymentData?.skus = skus
                            // Falls back to the fragment's payment data when the page has none of
                            // its own.
                            view.updatePaymentData(paymentData ?: it, item)
                        }
                    }
                }
            }
        }
    }
}
