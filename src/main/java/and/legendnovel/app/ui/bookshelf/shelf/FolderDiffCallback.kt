/*
 * Tells DiffUtil how two snapshots of bookshelf folder lists differ. Rows count as the same folder
 * when their tId values match. Their contents count as the same only when id, folder name, top
 * flag, update state and the covers of the first four books all agree. Every changed pair is given
 * the NONE payload.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import androidx.recyclerview.widget.DiffUtil
import com.evbetor.app.util.AppUtils
import app.bookstore.model.ExtendBookShelfFolder
import app.bookstore.model.ShelfBookItem

internal class FolderDiffCallback(private val _oldList: List<ExtendBookShelfFolder?>,
                                  private val _newList: List<ExtendBookShelfFolder?>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return _oldList.size
    }

    override fun getNewListSize(): Int {
        return _newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Safe calls mean two null entries compare as the same item, since null equals null.
        return _oldList[oldItemPosition]?.tId == _newList[newItemPosition]?.tId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldBook = _oldList[oldItemPosition] as ExtendBookShelfFolder
        val newBook = _newList[newItemPosition] as ExtendBookShelfFolder
        val sameFolder = AppUtils.objectEquals(oldBook.tId, newBook.tId) and AppUtils.objectEquals(
            oldBook.folderName,
            newBook.folderName
        ) and
            (oldBook.top == newBook.top) and
            (oldBook.bookUpdateState == newBook.bookUpdateState)
        // Covers of the first four books in sorted order, joined into one string
        var oldCovers = ""
        // Books sort by order, then by book id, and the result is reversed, so the highest order
        // comes first; orders 1, 3, 2 give covers in the order 3, 2, 1.
        oldBook.books.sortedWith(compareBy<ShelfBookItem>({ it.order }, { it.book.id })).reversed()
            .forEachIndexed { index, item ->
                if (index < 4) {
                    oldCovers = "$oldCovers${item.book.cover}"
                }
            }
        var newCovers = ""
        newBook.books.sortedWith(compareBy<ShelfBookItem>({ it.order }, { it.book.id })).reversed()
            .forEachIndexed { index, item ->
                if (index < 4) {
                    newCovers = "$newCovers${item.book.cover}"
                }
            }
        return AppUtils.objectEquals(oldCovers, newCovers) and sameFolder
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        return ShelfSelectAdapter.PayLoadType.NONE
    }
}
