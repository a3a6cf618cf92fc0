/*
 * Sets isReturningFromDiscount before starting the activity for result with request code 102, so
 * the flag is already set when the result comes back.
 */
package app.framework.common.ui.reader_group

internal class GenerateExtraViewDiscountAction(private val fragment: WelvaNoFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.isReturningFromDiscount = true
        fragment.startActivityForResult(
            com.bumptech.glide.c_2.p(fragment.requireContext())
            , 102
        )
    }
}
