/*
 * Applies each new folder list to the shelf grid: it records which indices must stay in place,
 * then replaces the adapter's data. When the adapter already holds folders it diffs old against
 * new with moves detected; otherwise, as on the first load, it replaces the data in full. A
 * pending hasLoaded flag makes the grid jump to the top once and is then cleared.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import androidx.recyclerview.widget.DiffUtil
import app.bookstore.model.ExtendBookShelfFolder

internal class BookshelfListAction(
    private val fragment: BookShelfFolderFragment
) : Function1<List<@JvmSuppressWildcards ExtendBookShelfFolder>, Unit> {
    override fun invoke(it: List<ExtendBookShelfFolder>) {
        // Remember the positions of pinned folders and the add-folder entry
        fragment.callback.fixedPositions.clear()
        it.forEachIndexed { index, s ->
            if (s.top >= 1 || s.addFolderType) {
                fragment.callback.fixedPositions.add(index)
            }
        }

        if (it.isEmpty()) {
            fragment.mAdapter.setNewData(it)
        } else {
            if (fragment.mAdapter.data.isNotEmpty()) {
                val result = DiffUtil.calculateDiff(FolderDiffCallback(fragment.mAdapter.data, it), true)
                fragment.mAdapter.setNewDiffData(result, it)
                if (fragment.hasLoaded) {
                    fragment.rvBookShelf.layoutManager?.scrollToPosition(0)
                    fragment.hasLoaded = false
                }
            } else {
                fragment.mAdapter.setNewData(it)
            }
        }
    }
}
