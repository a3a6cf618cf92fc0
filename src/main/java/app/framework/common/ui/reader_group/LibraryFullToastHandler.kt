/*
 * Shows a shelf toast when the event's book id matches the fragment's book: a true flag shows the
 * added-to-shelf success message, and false shows the library-full message.
 */
package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils

internal class LibraryFullToastHandler(private val fragment: WelvaNoFragment) :
    (Pair<Int, Boolean>) -> Unit {

    override fun invoke(pair: Pair<Int, Boolean>) {
        if (fragment.bookId == pair.first) {
            val message = if (pair.second) {
                fragment.getString(R.string.add_book_to_shelf_success)
            } else {
                fragment.getString(R.string.library_book_full)
            }
            AppUtils.showToast(fragment.requireContext(), message)
        }
    }
}
