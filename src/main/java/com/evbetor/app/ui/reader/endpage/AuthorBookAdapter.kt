/*
 * Binds a Book into a list row: the title goes into a text view, and Glide loads the cover, scaled
 * to 300 by 400 and cross-faded in.
 */
package com.evbetor.app.ui.reader.endpage

import and.legendnovel.app.R
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.Book
import elritix.io.component.graphic.GlideApp

class AuthorBookAdapter protected constructor() : BaseQuickAdapter<Book,
    BaseViewHolder>(0) {
    private var context: Context? = null

    /**
     * Subtracts header rows before indexing mData, so with one header position 1 reads mData[0],
     * and that book's id becomes the item id.
     */
    override fun getItemId(position: Int): Long {
        return this.mData[position - headerLayoutCount].id.toLong()
    }

    override fun convert(
        helper: BaseViewHolder, item: Book
    ) {
        helper.setText(R.id.store_item_book_name, item.name)
        val bookIconView = helper.getView<ImageView>(R.id.store_item_book_cover)
        GlideApp.with(context ?: mContext)
            .load(item.cover?.url)
            .override(300, 400)
            .transition(DrawableTransitionOptions.withCrossFade()).into(bookIconView)
    }
}
