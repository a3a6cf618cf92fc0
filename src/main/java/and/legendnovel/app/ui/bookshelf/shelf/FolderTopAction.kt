/*
 * Toggles pinning of the long-pressed folder while there are at most 100 folders. A top of 1 is
 * unpinned and a top of 0 is pinned; any other value changes nothing, and the dialog closes. Above
 * 100, a toast is shown and the dialog stays open.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils

internal class FolderTopAction(
    private val owner: FolderLongClickDialog
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        if (owner.folderCount <= 100) {
            owner.folder!!.run {
                if (top == 1) {
                    owner.viewModel!!.cancelTopBookshelfFolder(tId, folderName)
                } else if (top == 0) {
                    owner.viewModel!!.topBookshelfFolder(tId, folderName)
                }
            }
            owner.dismiss()
        } else {
            AppUtils.showToast(
                owner.requireContext(),
                owner.getString(R.string.book_shelf_too_more_error)
            )
        }
    }
}
