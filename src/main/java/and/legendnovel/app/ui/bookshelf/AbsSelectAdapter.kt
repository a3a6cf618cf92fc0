/*
 * Base adapter for shelf lists: subclasses draw each item in bindSelectableItem, while this class
 * tracks selected books by id. Each selection change updates the id set, pushes the new count to
 * selectedCount, then asks the list to redraw.
 */
package and.legendnovel.app.ui.bookshelf

import androidx.collection.ArraySet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.ui.reader.ObservableValue
import com.elritix.domain.model.ShelfItem

abstract class AbsSelectAdapter : BaseQuickAdapter<ShelfItem, BaseViewHolder>(ArrayList()) {
  protected var selectionEnabled = false
  /**
   * Keyed by book.id rather than row position, so toggling the same book twice removes it again.
   */
  val selectedIds = ArraySet<Int>()
  internal val selectedCount = ObservableValue(0)

  public override fun convert(holder: BaseViewHolder, item: ShelfItem) {
    this.bindSelectableItem(holder, item)
  }

  abstract fun bindSelectableItem(holder: BaseViewHolder, item: ShelfItem)

  override fun getItem(position: Int): ShelfItem {
    return getItemAt(position)
  }

  fun selectAll() {
    selectedIds.addAll(data.map { it.book.id })
    selectedCount.update(data.size)
    notifyDataSetChanged()
  }

  fun clearSelection() {
    selectedIds.clear()
    selectedCount.update(0)
    notifyDataSetChanged()
  }

  fun toggleSelection(position: Int) {
    val item = getItemAt(position)
    if (selectedIds.contains(item.book.id)) {
      selectedIds.remove(item.book.id)
    } else {
      selectedIds.add(item.book.id)
    }
    selectedCount.update(selectedIds.size)

    notifyItemChanged(position, position)
  }

  fun getItemAt(position: Int): ShelfItem {
    // Adapter positions count header rows first, so with one header, position 3 reads mData[2].
    return mData[position - headerLayoutCount]
  }

  companion object
}
