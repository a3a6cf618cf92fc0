/*
 * Reacts to the result of adding the book to the shelf. Success shows a toast, and an error either
 * shows its message or hands the add to AppHelper.
 */
package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils
import app.dispatch.AppHelper
import domain.ComponentResource
import domain.ErrorState
import domain.SuccessState
import app.tasks.AppPreferences

class AddLibResultHandler(
    private val fragment: WelvaNoFragment
) : Function1<ComponentResource<Int>, Unit> {

    override fun invoke(result: ComponentResource<Int>) {
        when (result.state) {
            is SuccessState -> {
                val msg = fragment.getString(R.string.read_has_joined_shelf)
                AppUtils.showToast(fragment.requireContext(), msg)
            }
            is ErrorState -> {
                val res_code = result.state.code
                val res_msg = AppPreferences.errorMessage(fragment.requireContext(), result.state.message, res_code)
                // Only code -3 shows the error text to the user. Any other error code stays silent
                // here and passes the fragment's bookId to enqueueAddToBookShelf.
                if (res_code == -3) {
                    AppUtils.showToast(fragment.requireContext(), res_msg)
                } else {
                    AppHelper.enqueueAddToBookShelf(fragment.bookId)
                }
            }
        }
    }
}
