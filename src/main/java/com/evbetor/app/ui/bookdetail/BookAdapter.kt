/*
 * Binds each Book into a book-detail grid cell: Glide loads the vertical cover into the cover
 * image, and the name goes into the name text.
 */
package com.evbetor.app.ui.bookdetail

import and.legendnovel.app.R
import android.widget.ImageView
import com.evbetor.app.util.SharedHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.Book

class BookAdapter : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.book_detail_item_grid) {
    override fun convert(holder: BaseViewHolder, item: Book?) {
        // A null item binds nothing, so the holder keeps whatever it showed before.
        item?.let {
            com.bumptech.glide.Glide.with(holder.itemView.context)
                .load(it.cover?.vert ?: "")
                .apply(SharedHelpers.placeholderOptions(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                .into(holder.getView<ImageView>(R.id.detail_item_book_cover))
            holder.setText(R.id.detail_item_book_name, it.name)
        }
    }
}
