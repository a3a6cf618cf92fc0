/*
 * Applies a new list of read-log books to the fragment's adapter, then resets the empty view and
 * the edit controls.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import and.legendnovel.app.R

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import com.evbetor.app.widget.EmptyView

import app.bookstore.model.BookDetail

internal class BookshelfUpdate(
  private val fragment: ReadLogFragment
) : (List<BookDetail>) -> Unit {
  override fun invoke(value: List<BookDetail>) {
    fragment.adapter.apply {
      val oldList = data
      // An empty adapter just takes the list; otherwise DiffUtil compares old and new items and
      // dispatches the changes before setNewData swaps in the new list.
      if (oldList.isEmpty()) {
        addData(value)
      } else {
        DiffUtil.calculateDiff(ReadLogDiffCallback().also {
          it.oldList = oldList
          it.newList = value
        }, true).dispatchUpdatesTo(this)
        setNewData(value)
      }
    }

    // The empty state is set on every update; with no items the top manager buttons are hidden,
    // otherwise edit mode is left.
    fragment.mEmptyView.showState(EmptyView.Status.EMPTY, R.drawable.img_shelf_empty, fragment.getString(R.string.state_empty))
    if (fragment.adapter.data.isEmpty()) {
      fragment.mTopManager.visibility = View.GONE
      fragment.mTopManagerCancel.visibility = View.GONE
    } else {
      fragment.exitEditMode()
    }
  }
}
