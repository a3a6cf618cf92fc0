/*
 * Opens the discount screen for a result with request code 102. awaitingResult is set to true
 * before the launch.
 */
package app.framework.common.ui.reader_group

import and.legendnovel.app.ui.discount.DiscountActivity

internal class OpenDiscountAction(private val fragment: WelvaNoFragment) : () -> Unit {
    override fun invoke() {
        fragment.awaitingResult = true
        fragment.startActivityForResult(DiscountActivity.createIntent(fragment.requireContext()), 102)
    }
}
