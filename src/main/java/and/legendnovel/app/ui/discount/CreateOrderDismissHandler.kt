/*
 * Callback that dismisses the fragment's loading dialog when invoked.
 */
package and.legendnovel.app.ui.discount

class CreateOrderDismissHandler(private val fragment: DiscountBillDelegateFragment) : () -> Unit {

    override fun invoke() {
        fragment._loading.dismiss()
    }
}
