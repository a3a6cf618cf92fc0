/*
 * Binds shelf books into a grid, with an edit mode for picking several books and for drag
 * reordering. The selection is a set of book ids rather than positions, so it survives reordering.
 * Every change emits that same set instance to selectedSubject and a count to
 * selectedCountSubject; because these are BehaviorSubjects, late subscribers receive the latest
 * values. Selection and edit-mode changes redraw rows through PayLoadType payloads, which touch
 * only the checkbox and shadow instead of reloading covers. onItemMove, from ItemMoveListener,
 * reorders the backing list in place.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.collection.ArraySet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageOptions
import io.reactivex.subjects.BehaviorSubject
import app.bookstore.model.ShelfBookItem
import java.util.Collections

class ShelfSelectAdapter :
    BaseQuickAdapter<ShelfBookItem, BaseViewHolder>(mutableListOf()), ItemMoveListener  {

    val selectedSubject = BehaviorSubject.create<ArraySet<Int>>()
    val selectedCountSubject = BehaviorSubject.create<Int>()
    val selectedIds = ArraySet<Int>()
    @JvmField
    var editMode = false

    /**
     * Takes an adapter position, so header rows are subtracted first. toggleSelection relies on
     * this when it is given a clicked position.
     */
    override fun getItem(position: Int): ShelfBookItem =
        mData[position - headerLayoutCount]

    override fun getItemId(position: Int): Long = mData[position].item.id.toLong()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, R.layout.cqsc_item_shelf_grid)

    /**
     * Turning edit mode on or off always starts from an empty selection.
     */
    fun setEditMode(enable: Boolean) {
        editMode = enable
        selectedIds.clear()
        selectedCountSubject.onNext(0)
        selectedSubject.onNext(selectedIds)
        notifyItemRangeChanged(0, data.size, PayLoadType.EDIT_MODE)
    }

    fun toggleSelection(position: Int) {
        val book = getItem(position)
        if (selectedIds.contains(book.item.id)) {
            selectedIds.remove(book.item.id)
        } else {
            selectedIds.add(book.item.id)
        }
        selectedCountSubject.onNext(selectedIds.size)
        selectedSubject.onNext(selectedIds)
        notifyItemChanged(position, PayLoadType.CHECKED)
    }

    fun clearSelection() {
        selectedIds.clear()
        selectedCountSubject.onNext(0)
        selectedSubject.onNext(selectedIds)
        notifyItemRangeChanged(0, data.size, PayLoadType.CHECKED)
    }

    fun selectAll() {
        val books = data.toList()
        // Ids already in the set are kept only once. The count emitted is the number of books in
        // the list.
        selectedIds.addAll(books.map { it.item.id })
        selectedCountSubject.onNext(books.size)
        selectedSubject.onNext(selectedIds)
        notifyItemRangeChanged(0, data.size, PayLoadType.CHECKED)
    }

    /** Restores a selection kept for this page (FolderViewModel2.getSelectedItem). */
    fun selectAll(ids: Collection<Int>) {
        // When given the adapter's own set, clearing it first would also empty ids, so the copy is
        // skipped and the set is only re-emitted. Rows aren't notified here.
        if (ids !== selectedIds) {
            selectedIds.clear()
            selectedIds.addAll(ids)
        }
        selectedCountSubject.onNext(selectedIds.size)
        selectedSubject.onNext(selectedIds)
    }

    enum class PayLoadType {
        EDIT_MODE,
        CHECKED,
        NONE
    }

    override fun setNewData(data: MutableList<ShelfBookItem>?) {
        // Keeps the given list itself rather than a copy, so later reorders change the caller's
        // list. A null list becomes an empty list.
        this.mData = data ?: emptyList()
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ShelfBookItem) {
        val book = item.item
        val cover = book.cover?.vert ?: ""
        // The shadow overlay shows only in edit mode, and the top marker only when book.top is 1.
        holder.setText(R.id.item_shelf_name, book.name)
            .setChecked(R.id.item_shelf_checkbox, selectedIds.contains(book.id))
            .setVisible(R.id.item_shelf_shadow, editMode)
            .setGone(R.id.item_shelf_top, book.top == 1)

        // 设置进度
        holder.setVisible(R.id.item_read_progress, book.id != -1)

        // The update marker takes the place of the badge. Otherwise the badge shows when its text
        // isn't empty, and its background is parsed from badgeColor; Color.parseColor throws
        // IllegalArgumentException on a string it can't read.
        if (book.isUpdate) {
            holder.setVisible(R.id.item_shelf_update, true)
                .setVisible(R.id.item_shelf_badge, false)
        } else {
            holder.setVisible(R.id.item_shelf_update, false)
                .setVisible(R.id.item_shelf_badge, book.badge.isNotEmpty())
                .setText(R.id.item_shelf_badge_text, book.badge)
            if(book.badgeColor.isNotEmpty()) {
                val badgeLayout = holder.getView<RelativeLayout>(R.id.item_shelf_badge)
                badgeLayout.setBackgroundColor(Color.parseColor(book.badgeColor))
            }
        }

        // For example, maxIdx 9 in a 20-chapter book fills the bar to 10 of 20.
        holder.getView<ProgressBar>(R.id.item_read_progress).apply {
            max = book.chapterCount
            progress = item.maxIdx + 1
        }

        Glide
            .with(mContext)
            .load(cover)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .transition(ImageOptions.crossFadeCfg())
            .into(holder.getView<ImageView>(R.id.item_shelf_cover))
    }

    override fun convertPayloads(holder: BaseViewHolder, item: ShelfBookItem?, payloads: MutableList<Any>) {
        super.convertPayloads(holder, item, payloads)
        for (payload in payloads) {
            // Every payload must be a PayLoadType, or the cast throws. NONE falls back to a full
            // rebind.
            when (payload as PayLoadType) {
                PayLoadType.EDIT_MODE -> {
                    holder.setVisible(R.id.item_shelf_shadow, editMode)
                    holder.setChecked(
                        R.id.item_shelf_checkbox,
                        selectedIds.contains(item?.item?.id)
                    )
                }
                PayLoadType.CHECKED -> {
                    holder.setChecked(
                        R.id.item_shelf_checkbox,
                        selectedIds.contains(item?.item?.id)
                    )
                }
                else -> {
                    if (item != null) {
                        convert(holder, item)
                    }
                }
            }
        }
    }

    /**
     * Moves one item by swapping neighbours step by step. A move from 1 to 4 swaps (1,2), then
     * (2,3), then (3,4), so the item lands at 4 and the items in between shift back one; a move
     * the other way walks downward.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(data, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }
}
