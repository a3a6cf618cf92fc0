package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.folder.MoveToFolderDialog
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
 * onClick expects fragment to be a BookShelfFragment. accept expects a BookLongClickDialog.
 */
class ActOperationClickListener(
    @JvmField val fragment: Fragment,
    @JvmField val act_action: Int,
) : Consumer<Unit>, ActOperationListener {

    override fun onClick(data: Any?) {
        val shelfFragment = fragment as BookShelfFragment
        val context = shelfFragment.requireContext()
        // When the router cannot open the url, the login screen opens instead.
        if (!UrlRouter.open(context, (data as ActOperation).url, "library")) {
            LoginActivity.start(shelfFragment.requireContext(), "library")
        }
    }

    // Shows an error and returns true when the shelf already holds more than 100 books.
    private fun isShelfFull(dialog: BookLongClickDialog): Boolean {
        // The check is strict, so a shelf of exactly 100 still passes.
        if (dialog.shelfCount > 100) {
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
        when (act_action) {
            0 -> {
                val dialog = fragment as BookLongClickDialog
                if (!isShelfFull(dialog)) {
                    val book = dialog.shelfItem.book
                    val top = book.top
                    val bookId = book.bookId
                    // top == 1 unpins the book. Any other value pins it.
                    if (top == 1) {
                        dialog.viewModel.cancelTopBookshelf(bookId)
                    } else {
                        dialog.viewModel.topBookshelf(bookId)
                    }
                    dialog.dismiss()
                }
            }
            1 -> {
                val dialog = fragment as BookLongClickDialog
                val context = dialog.requireContext()
                BookDetailActivity.start(context, "other", dialog.bookId)
                dialog.dismiss()
            }
            2 -> {
                val dialog = fragment as BookLongClickDialog
                val context = dialog.requireContext()
                BookIndexActivity.start(dialog.bookId, context)
                dialog.dismiss()
            }
            3 -> {
                val dialog = fragment as BookLongClickDialog
                if (!isShelfFull(dialog)) {
                    // This branch does not dismiss the long-click dialog. It is handed to
                    // BookMoveToFolderListener together with the folder dialog.
                    val listener = dialog.listener
                    if (listener != null) {
                        val item = listener.item as ShelfBookItem
                        val folderDialog = MoveToFolderDialog(item.book.groupId)
                        val longClickDialog = listener.dialog as BookLongClickDialog
                        val shelfFragment: Fragment = listener.fragment as ShelfFragment
                        folderDialog.setListener(
                            BookMoveToFolderListener(shelfFragment, item, folderDialog, longClickDialog),
                        )
                        folderDialog.show(shelfFragment.childFragmentManager, "BookMoveToFolderDialog")
                    }
                }
            }
            4 -> {
                val dialog = fragment as BookLongClickDialog
                // Recommended books are also dropped locally from the recommend list and the
                // adapter. Other books are only removed through the view model.
                if (dialog.isRecommend) {
                    dialog.viewModel.notInterested(dialog.bookId)
                    val bookId = dialog.bookId.toString()
                    val groupId = dialog.shelfItem.groupId.toString()
                    val properties = JSONObject()
                    properties.put("book_id", bookId)
                    properties.put("group_id", groupId)
                    SensorsAnalytics.track("in_library_recommend_dislike", properties)
                    val listener = dialog.listener
                    if (listener != null) {
                        val shelfFragment = listener.fragment as ShelfFragment
                        val recommendList = shelfFragment.viewModel.recommendList
                        val data = shelfFragment.mAdapter.data
                        val position = listener.position
                        // data[position] must be read before adapter.remove(position) shifts the
                        // list.
                        recommendList.remove(data[position])
                        shelfFragment.mAdapter.remove(position)
                        // When the last entry is removed, the adapter is refreshed with an empty
                        // recommendation list.
                        if (shelfFragment.mAdapter.data.isEmpty()) {
                            shelfFragment.showRecommendBooks(emptyList())
                        }
                    }
                } else {
                    dialog.viewModel.removeBook(dialog.bookId)
                }
                dialog.dismiss()
            }
            else -> {
                // Any act_action outside 0–4 opens the reader for the book at 0.
                val dialog = fragment as BookLongClickDialog
                val context = dialog.requireContext()
                ReaderActivity.start(dialog.bookId, 0, context, "library", null)
                dialog.dismiss()
            }
        }
    }
}
