package com.evbetor.app.ui.bookshelf

import androidx.recyclerview.widget.DiffUtil
import com.elritix.domain.model.ShelfItem

/** Compares two shelf lists: the same book id is the same row, equal items need no rebind. */
class BookshelfDiffCallback(private val oldList: List<ShelfItem>, private val newList: List<ShelfItem>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].book.id == newList[newItemPosition].book.id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
