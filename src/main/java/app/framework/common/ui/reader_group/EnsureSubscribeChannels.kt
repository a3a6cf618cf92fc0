/*
 * Replaces the fragment's payment channel list with each non-empty list it receives; an empty list
 * leaves the current channels untouched.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.PaymentChannel

internal class EnsureSubscribeChannels(private val fragment: WelvaNoFragment) :
    (List<PaymentChannel>) -> Unit {
    override fun invoke(channels: List<PaymentChannel>) {
        if (channels.isNotEmpty()) {
            fragment.paymentChannels.clear()
            fragment.paymentChannels.addAll(channels)
        }
    }
}
