package com.evbetor.app.ui.bookdetail

import and.legendnovel.app.R
import android.widget.ImageView
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.Book

class BookAdapter : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.book_detail_item_grid) {
    override fun convert(holder: BaseViewHolder, item: Book?) {
        item?.let {
            // A null item is skipped, so the holder keeps whatever it showed before.
            com.bumptech.glide.b_2.d(holder.itemView.context)
                .l(it.cover?.vert ?: "")
                .a((a_2.d(R.drawable.place_holder_cover) as com.bumptech.glide.request.g_2).g(R.drawable.default_cover))
                .F(holder.getView<ImageView>(R.id.detail_item_book_cover))
            // The name is set after the image request is started.
            holder.setText(R.id.detail_item_book_name, it.name)
        }
    }
}
