/*
 * Handles long presses on shelf list items by opening a dialog matched to the screen the listener
 * was made for. Each branch first checks that its screen is not in edit or selection mode and that
 * position is still inside the adapter's data, so presses that fail either check do nothing. Books
 * open book dialogs, read-log entries open ReadLogBookInfoDialog, and folders open
 * FolderLongClickDialog. Each dialog receives its data through fields set before show is called.
 */
package and.legendnovel.app.ui.bookshelf.folder

import and.legendnovel.app.ui.bookshelf.readlog.ReadLogBookInfoDialog
import and.legendnovel.app.ui.bookshelf.readlog.ReadLogFragment
import and.legendnovel.app.ui.bookshelf.shelf.BookShelfBookFragment
import and.legendnovel.app.ui.bookshelf.shelf.BookshelfLongClickDialog
import and.legendnovel.app.ui.bookshelf.shelf.FolderLongClickDialog
import and.legendnovel.app.ui.bookshelf.shelf.BookShelfFolderFragment
import android.view.View
import androidx.fragment.app.Fragment
import holder.ShelfHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import app.bookstore.model.BookDetail
import app.bookstore.model.ExtendBookShelfFolder
import app.bookstore.model.ShelfBookItem

/**
 * The type decides what fragment is cast to: 0 is FolderPagerFragment, 1 is ReadLogFragment, 2 is
 * BookShelfBookFragment, and anything else is BookShelfFolderFragment. If the type and the fragment
 * don't match, the first long click throws ClassCastException.
 */
class FolderItemLongClickListener(private val fragment: Fragment, type: Int) : OnItemLongClickListener() {

    private val type = type

    override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                val list = adapter.data
                val shelfFolderFragment = fragment as FolderPagerFragment
                // Checking size > position skips presses whose position lies past the end of the
                // adapter data, for example a press delivered after the list shrank.
                if (!shelfFolderFragment.adapter.editMode && list.size > position) {
                    val bookInfoDialog = FolderBookInfoDialog()
                    bookInfoDialog.folderId = shelfFolderFragment.mShareViewModel.getSelectedCount()
                    val book = adapter.data[position] as ShelfBookItem
                    bookInfoDialog.fromShelf = true
                    bookInfoDialog.book = book
                    // Unlike the other branches, this one shows the dialog on the parent fragment
                    // manager rather than the fragment's child manager.
                    bookInfoDialog.show(shelfFolderFragment.parentFragmentManager, "ShelfBookInfoDialog")
                }
            }
            1 -> {
                val list = adapter.data
                val shelfFolderFragment = fragment as ReadLogFragment
                val groupEdit = shelfFolderFragment.mSelectGroup
                // The read log counts as being in selection mode while mSelectGroup is visible,
                // and only then is the dialog suppressed.
                if (groupEdit.visibility != View.VISIBLE && list.size > position) {
                    val readLogBookInfoDialog = ReadLogBookInfoDialog()
                    readLogBookInfoDialog.readLog = list[position] as BookDetail
                    readLogBookInfoDialog.show(shelfFolderFragment.childFragmentManager, "ReadLogBookInfoDialog")
                }
            }

            2 -> {
                val list = adapter.data
                val shelfFolderFragment = fragment as BookShelfBookFragment
                if (!shelfFolderFragment.selectMode && list.size > position) {
                    val bookInfoDialog = BookshelfLongClickDialog()
                    val book = adapter.data[position] as ShelfBookItem
                    // The holder receives the book, the fragment, the dialog and the pressed
                    // position together.
                    bookInfoDialog.holder = ShelfHolder(book, shelfFolderFragment, bookInfoDialog, position)
                    bookInfoDialog.selectedPosition = shelfFolderFragment.mAdapter.getData().size
                    bookInfoDialog.shelfItem = book
                    bookInfoDialog.show(shelfFolderFragment.childFragmentManager, "ShelfBookInfoDialog")
                }
            }
            else -> {
                val list = adapter.data
                val shelfFolderFragment = fragment as BookShelfFolderFragment
                if (!shelfFolderFragment.editMode && list.size > position) {
                    val folderAdapter = shelfFolderFragment.mAdapter
                    val folderItem = folderAdapter.data[position] as ExtendBookShelfFolder
                    // Items flagged as the add-folder entry, or with top 2, get no dialog, so a
                    // long press on them does nothing.
                    if (folderItem.addFolderType || folderItem.top == 2) {

                    } else {
                        val dialog = FolderLongClickDialog()
                        dialog.folderCount = shelfFolderFragment.scrollDistance
                        // Passes a new list holding every folder name currently in the adapter, in
                        // adapter order.
                        dialog.mFolderNames = ArrayList(folderAdapter.getData().map { folder -> folder.folderName })
                        dialog.folder = folderItem
                        dialog.show(shelfFolderFragment.childFragmentManager, "ShelfBookInfoDialog")
                    }
                }
            }

        }
    }
}
