/*
 * Forwards each received DiscountInfo to the view model's BehaviorSubject, which replays the
 * latest value to new subscribers.
 */
package and.legendnovel.app.ui.accountcernter

import app.bookstore.model.DiscountInfo

internal class RequestActionDisposable(private val viewModel: DiscountInfoViewModel) :
    (DiscountInfo) -> Unit {
    override fun invoke(discountInfo: DiscountInfo) {
        viewModel.subject.onNext(discountInfo)
    }
}
