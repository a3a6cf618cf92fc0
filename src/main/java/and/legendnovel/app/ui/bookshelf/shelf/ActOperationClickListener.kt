/*
 * Handles two kinds of tap for the bookshelf. As an ActOperationListener, it opens a banner
 * operation's url through UrlRouter and falls back to the login screen when the router does not
 * handle it. As an RxJava Consumer, it runs one long-press dialog action, chosen by act_action.
 * Each branch casts fragment to the type it needs, so an instance must be built with the fragment
 * that matches its act_action. Most branches dismiss the long-click dialog once their work is
 * started.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.folder.BookMoveToFolderDialog
import and.legendnovel.app.ui.bookshelf.folder.FolderSelectListener
import androidx.fragment.app.Fragment
import io.reactivex.functions.Consumer
import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.ui.bookdetail.index.BookIndexActivity
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import com.elritix.domain.model.ActOperation
import group.deny.app.reader.ReaderActivity
import banner.ActOperationListener
import app.bookstore.model.ShelfBookItem
import org.json.JSONObject
import router.UrlRouter

/**
 * onClick expects fragment to be a BookShelfFragment. accept expects a BookshelfLongClickDialog,
 * whose selectedPosition holds the shelf's book count and whose holder the long-pressed book.
 */
class ActOperationClickListener(
    @JvmField val fragment: Fragment,
    @JvmField val act_action: Int,
) : Consumer<Unit>, ActOperationListener {

    override fun onClick(data: Any?) {
        val shelfFragment = fragment as BookShelfFragment
        val context = shelfFragment.requireContext()
        // data must be an ActOperation. The same "library" source tag goes to both the router and
        // the login screen, and login starts only when open returns false.
        if (!UrlRouter.open(context, (data as ActOperation).url, "library")) {
            LoginActivity.start(shelfFragment.requireContext(), "library")
        }
    }

    // Shows an error and returns true when the shelf already holds more than 100 books.
    private fun isShelfFull(dialog: BookshelfLongClickDialog): Boolean {
        // The check is strict: a count of 100 passes and 101 is refused.
        if (dialog.selectedPosition > 100) {
            AppUtils.showToast(
                dialog.requireContext(),
                dialog.getString(R.string.book_shelf_too_more_error),
            )
            return true
        }
        return false
    }

    // act_action selects which action of the long-click dialog runs.
    override fun accept(t: Unit) {
        // The values map as follows: 0 pins or unpins, 1 opens the book detail, 2 opens the
        // chapter index, 3 moves the book to a folder, and 4 removes the book. Any other value
        // opens the reader.
        when (act_action) {
            0 -> {
                val dialog = fragment as BookshelfLongClickDialog
                // The full-shelf check guards unpinning as well as pinning. When it fails, only
                // the toast appears and the dialog stays open.
                if (!isShelfFull(dialog)) {
                    val book = dialog.shelfItem.book
                    val top = book.top
                    // Only top == 1 counts as pinned and leads to cancelling. Any other value pins
                    // the book into its folder.
                    if (top == 1) {
                        dialog.viewModel.cancelTopBookshelfFolder(book.itemKey, book.folderName)
                    } else {
                        dialog.viewModel.topBookshelfFolder(book.itemKey, book.folderName)
                    }
                    dialog.dismiss()
                }
            }
            1 -> {
                val dialog = fragment as BookshelfLongClickDialog
                val context = dialog.requireContext()
                // "other" is the source tag passed to the detail screen.
                BookDetailActivity.start(context, "other", dialog.shelfItem.book.bookId)
                dialog.dismiss()
            }
            2 -> {
                val dialog = fragment as BookshelfLongClickDialog
                val context = dialog.requireContext()
                BookIndexActivity.start(dialog.shelfItem.book.bookId, context)
                dialog.dismiss()
            }
            3 -> {
                val dialog = fragment as BookshelfLongClickDialog
                if (!isShelfFull(dialog)) {
                    // With no holder, nothing happens and the long-click dialog stays open.
                    val listener = dialog.holder
                    if (listener != null) {
                        val item = listener.item
                        val folderDialog = BookMoveToFolderDialog(item.book.folderName)
                        // The dialog and page used later come from the holder, not from fragment,
                        // so the holder must carry a BookshelfLongClickDialog and a
                        // BookShelfBookFragment.
                        val longClickDialog = listener.dialog as BookshelfLongClickDialog
                        val shelfFragment = listener.fragment as BookShelfBookFragment
                        // The chosen folder takes the book; then both dialogs close.
                        folderDialog.folderListener = FolderSelectListener { folderName ->
                            shelfFragment.viewModel.moveToCollection(folderName, setOf(item.book.bookId))
                            folderDialog.dismiss()
                            longClickDialog.dismiss()
                        }
                        // The folder picker is attached to the shelf page's child manager. The
                        // long-click dialog stays open beneath it until a folder is picked.
                        folderDialog.show(shelfFragment.childFragmentManager, "BookMoveToFolderDialog")
                    }
                }
            }
            4 -> {
                val dialog = fragment as BookshelfLongClickDialog
                // Recommended entries (bookId -1) are also dropped locally from the adapter. Other
                // books are only removed through the view model.
                if (dialog.shelfItem.book.bookId == -1) {
                    // notInterested receives recommendBookId as an Int, while the analytics event
                    // below records the value unconverted.
                    dialog.viewModel.notInterested(dialog.shelfItem.book.recommendBookId.toInt())
                    val bookId = dialog.shelfItem.book.recommendBookId
                    // The group id is sent to analytics as a string.
                    val groupId = dialog.shelfItem.groupId.toString()
                    val properties = JSONObject()
                    properties.put("book_id", bookId)
                    properties.put("group_id", groupId)
                    SensorsAnalytics.track("in_library_recommend_dislike", properties)
                    val listener = dialog.holder
                    if (listener != null) {
                        val shelfFragment = listener.fragment as BookShelfBookFragment
                        // The row is removed at the holder's stored position, so that position
                        // must still match the adapter.
                        shelfFragment.mAdapter.remove(listener.position)
                        // When the last entry is removed, the shelf shows its empty state.
                        if (shelfFragment.mAdapter.data.isEmpty()) {
                            BookShelfBookFragment.updateShelfData(shelfFragment, emptyList())
                        }
                    }
                } else {
                    // Ordinary books go through the same bulk delete call, as a one-element array.
                    dialog.viewModel.deleteBooks(intArrayOf(dialog.shelfItem.book.bookId))
                }
                dialog.dismiss()
            }
            else -> {
                val dialog = fragment as BookshelfLongClickDialog
                val context = dialog.requireContext()
                // The reader opens this book with the "library" source tag.
                ReaderActivity.start(dialog.shelfItem.book.bookId, 0, context, "library", null)
                dialog.dismiss()
            }
        }
    }
}
