/*
 * Handles a tap on the new-folder entry using the book count last published to loadSubject,
 * treating a missing value as 0.
 */
package and.legendnovel.app.ui.bookshelf.folder

import and.legendnovel.app.R
import router.LoginAndReaderLauncher
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.showToast

internal class InitClickFolderNewAddAction(private val owner: BookMoveToFolderDialog) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        val totalCount = owner.viewModel.loadSubject.value ?: 0
        run {
            // With 100 or fewer books, return@run leaves the block, skipping the toast and
            // dismissal below. The name dialog opens when core data is present, and the login
            // screen opens otherwise.
            if (totalCount <= 100) {
                return@run when (AppInjector.hasCoreData()) {
                    true -> AddFolderDialog().run {
                        listener = FolderNameCallback(owner, this)
                        show(owner.childFragmentManager, "AddFolderDialog")
                    }
                    false -> LoginAndReaderLauncher.openLogin(owner.requireContext())
                }
            }

            // Reached only above 100 books, such as 101: an error toast is shown and the owner
            // dialog is closed.
            showToast(owner.requireContext(), owner.getString(R.string.book_shelf_too_more_error))
            owner.dialog?.dismiss()
        }
    }
}
