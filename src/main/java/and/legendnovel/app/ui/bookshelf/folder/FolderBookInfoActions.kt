package and.legendnovel.app.ui.bookshelf.folder

import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.ui.bookdetail.index.BookIndexActivity
import group.deny.app.reader.ReaderActivity
import io.reactivex.schedulers.Schedulers

// The six actions of FolderBookInfoDialog; each does nothing while the dialog has no book.

internal class BookDetailClickAction(private val dialog: FolderBookInfoDialog) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        dialog.book?.let {
            BookDetailActivity.start(dialog.requireContext(), "other", it.book.bookId)
            dialog.dismiss()
        }
    }
}

internal class BookCatalogClickAction(private val dialog: FolderBookInfoDialog) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        dialog.book?.let {
            BookIndexActivity.start(it.book.bookId, dialog.requireContext())
            dialog.dismiss()
        }
    }
}

/** Opens the folder choice; FolderNameCallback mode 1 moves this book and closes the dialogs. */
internal class BookMoveGroupClickAction(private val dialog: FolderBookInfoDialog) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        dialog.book?.let {
            val folderDialog = BookMoveToFolderDialog(it.book.folderName)
            folderDialog.folderListener = FolderNameCallback(dialog, folderDialog, 1)
            folderDialog.show(dialog.childFragmentManager, "BookMoveToFolderDialog")
        }
    }
}

/** top == 1 unpins the book; any other value pins it. */
internal class BookTopClickAction(private val dialog: FolderBookInfoDialog) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        dialog.book?.let {
            if (it.book.top == 1) {
                dialog.viewModel.cancelTopBookshelf(it.book.itemKey)
            } else {
                dialog.viewModel.topBookshelf(it.book.itemKey)
            }
            dialog.dismiss()
        }
    }
}

internal class BookDeleteClickAction(private val dialog: FolderBookInfoDialog) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        dialog.book?.let {
            val viewModel = dialog.viewModel
            viewModel.disposables.add(
                viewModel.repository.deleteSingleBookShelf(it.book.bookId).subscribeOn(Schedulers.io())
                    .subscribe({ viewModel.hasMore = true }, { e -> e.printStackTrace() })
            )
            dialog.dismiss()
        }
    }
}

internal class BookToReadClickAction(private val dialog: FolderBookInfoDialog) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        dialog.book?.let {
            ReaderActivity.open(dialog.requireContext(), it.book.bookId, -1, "library")
            dialog.dismiss()
        }
    }
}
