package com.evbetor.app.ui.bookshelf.manager

import android.view.ViewGroup
import android.widget.CheckedTextView
import and.legendnovel.app.ui.bookshelf.AbsSelectAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritix.domain.model.ShelfItem

/** Shelf books as checkable rows; a row is checked while its book id is selected. */
class BookshelfManagerAdapter : AbsSelectAdapter() {
    fun selectedCount(): Int = selectedIds.size

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val row = CheckedTextView(parent.context)
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background)
        return createBaseViewHolder(row)
    }

    override fun bindSelectableItem(holder: BaseViewHolder, item: ShelfItem) {
        val row = holder.itemView as CheckedTextView
        row.text = item.book.name
        val checked = selectedIds.contains(item.book.id)
        row.isChecked = checked
        row.setCheckMarkDrawable(if (checked) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background)
    }
}
