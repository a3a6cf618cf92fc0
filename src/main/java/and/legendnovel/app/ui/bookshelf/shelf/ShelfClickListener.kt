/*
 * Acts on a click according to type: 0 deletes the selected books, 1 opens the move-to-folder
 * dialog, and any other value deletes the selected folders. Each delete shows a loading dialog and
 * sets the view model's isEditMode. It then runs three steps in order on an IO thread: the
 * repository delete, a reload of the list, and a true on deleteSubject.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.folder.FolderCreateDialog
import and.legendnovel.app.ui.bookshelf.folder.BookMoveToFolderDialog
import android.view.View
import com.evbetor.app.util.AppUtils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * type also decides the cast of fragment. Types 0 and 1 need a BookShelfBookFragment and any other
 * type needs a BookShelfFolderFragment, or the cast throws.
 */
class ShelfClickListener(val fragment: AbsBookShelfManagerFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (fragment as BookShelfBookFragment).let {
                    // The loading dialog appears only when something is selected, but the delete
                    // chain below runs even with an empty id array.
                    if (it.mAdapter.selectedIds.isNotEmpty()) {
                        it.loadingDialog.message = it.getString(R.string.delete_loading)
                        it.loadingDialog.show()
                    }
                    val viewModel = it.viewModel
                    // toList copies the selection, so later changes to selectedIds do not reach
                    // the IO work.
                    val bookIds = it.mAdapter.selectedIds.toList().toIntArray()
                    viewModel.isEditMode = true
                    // Because of subscribeOn, deleteSubject emits on the IO thread, so its
                    // observers are called off the main thread.
                    viewModel.disposables.add(
                        Single.just(bookIds)
                            .map { viewModel.bookshelfRepository.deletedBookshelfForCollection(bookIds) }
                            .map { viewModel.requestBookshelf() }
                            .map { viewModel.deleteSubject.onNext(true) }
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                    )
                }
            }
            1 -> {
                (fragment as BookShelfBookFragment).let {
                    // With more than 100 books in the adapter (for example 101), a toast is shown
                    // instead of the dialog.
                    if (it.mAdapter.data.size > 100) {
                        AppUtils.showToast(
                            it.requireContext(), it.getString(R.string.book_shelf_too_more_error)
                        )
                    } else {
                        BookMoveToFolderDialog()
                            .apply {
                                folderListener = FolderDialogListener(it, this, 2)
                            }
                            .show(it.parentFragmentManager, "BookMoveToFolderDialog")
                    }
                }
            }
            else -> {
                (fragment as BookShelfFolderFragment).let {
                    // A scrollDistance above 100 shows the same toast, and nothing is deleted.
                    if (it.scrollDistance > 100) {
                        AppUtils.showToast(
                            it.requireContext(),
                            it.getString(R.string.book_shelf_too_more_error)
                        )
                    } else {
                        if (it.mAdapter.selectedFolderNames.isNotEmpty()) {
                            val adapter = it.mAdapter
                            // Folders that still contain books cannot be deleted.
                            val folderWithBooks = adapter.selectedFolderNames.find { folderName ->
                                adapter.data.find { folder -> folder.folderName == folderName }?.books?.isEmpty() == false
                            }
                            // find gives the first selected name whose folder has books. For
                            // example, with A holding 0 books and B holding 3, it returns B and
                            // the delete is skipped. A name with no matching folder never matches.
                            if (folderWithBooks.isNullOrEmpty()) {
                                it.loadingDialog.message = it.getString(R.string.delete_loading)
                                it.loadingDialog.show()
                                val viewModel = it.viewModel
                                val selectedFolderNames = it.mAdapter.selectedFolderNames.toTypedArray()
                                viewModel.isEditMode = true
                                viewModel.disposables.add(
                                    Single.just(selectedFolderNames)
                                        .map { viewModel.bookshelfRepository.removeCollection(selectedFolderNames.toList()) }
                                        .map { viewModel.requestBookshelfFolder() }
                                        .map { viewModel.deleteSubject.onNext(true) }
                                        .subscribeOn(Schedulers.io())
                                        .subscribe()
                                )
                                // Returning here keeps the dialog below from opening after a
                                // delete has started.
                                return
                            }
                        }
                        // Reached when nothing is selected or a selected folder still holds books.
                        FolderCreateDialog()
                            .show(it.childFragmentManager, "DeleteFolderErrorDialog")
                    }
                }
            }
        }
    }
}
