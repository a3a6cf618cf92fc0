/*
 * Removes the stored channel subscription, if there is one, from the view model's disposables. It
 * then requests channels and the pay list again and resets channelSubject.
 */
package app.framework.common.ui.reader_group

internal class PaymentCancelHandler(private val fragment: WelvaNoFragment) : () -> Unit {

    override fun invoke() {
        with(fragment.paymentViewModel()) {
            channelSubscription?.let { disposables.remove(it) }
            requestPaymentChannelsAndPayList()
            channelSubject.reset()
        }
    }
}
