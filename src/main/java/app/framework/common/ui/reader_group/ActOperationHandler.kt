/*
 * Stores an incoming ActOperationList on WelvaNoFragment and its payment data, and does nothing
 * when the value equals the current one.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.ActOperationList

class ActOperationHandler(
    private val fragment: WelvaNoFragment
) : Function1<ActOperationList?, Unit> {

    override fun invoke(value: ActOperationList?) {
        if (fragment.actOperation != value) {
            fragment.actOperation = value
            val paymentData = fragment.paymentData
            // This is read before the assignment, so refreshPayment runs only when payment data
            // already held a non-null value; setting it from null never refreshes.
            val isInit = paymentData.actOperation != null
            paymentData.actOperation = value
            if (isInit) {
                fragment.refreshPayment()
            }
        }
    }
}
