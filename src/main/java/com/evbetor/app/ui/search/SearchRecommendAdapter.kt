/*
 * Binds Book2 items into the cqsc_store_item_book_2 row layout. Each row loads the vertical cover
 * with Glide and fills in the name, intro, author, status and formatted word count.
 */
package com.evbetor.app.ui.search

import and.legendnovel.app.R
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtils
import image.ImageOptions
import app.bookstore.model.Book2
import app.bookstore.model.Recommend

class SearchRecommendAdapter : BaseQuickAdapter<Book2, BaseViewHolder>(R.layout.cqsc_store_item_book_2, ArrayList()) {

    var listener: Recommend? = null

    /**
     * Item ids come from the book id, so each row keeps a stable id that follows its book rather
     * than its index.
     */
    override fun getItemId(i: Int): Long {
        return getItem(i)!!.id.toLong()
    }

    override fun convert(holder: BaseViewHolder, item: Book2) {
        val context = holder.itemView.context
        val imageView = holder.getView<View>(R.id.store_item_book_cover) as ImageView
        // While the cover loads, the placeholder drawable is shown; if the load fails, the default
        // cover is shown.
        Glide.with(context).load(item.cover?.vert ?: "").placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover).transition(ImageOptions.defaultTransition())
            .into(imageView)
        holder.setText(R.id.store_item_book_name, item.name)
            .setText(R.id.store_item_book_desc, item.intro)
            .setText(R.id.store_item_book_author_name, item.authorName + "•")
            .setText(R.id.store_item_book_status,
                    mContext.getString(if (item.status != 2) R.string.book_publishing_briefness else R.string.book_finished_briefness) + "•")
            .setText(R.id.store_item_book_words,
                String.format(mContext.getString(R.string.detail_word_count), AppUtils.formatCount(item.wordCount)))
    }

}
