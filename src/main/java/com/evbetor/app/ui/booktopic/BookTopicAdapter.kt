/*
 * Binds each BookTopic to a list row, loading its cover through Glide and filling the title,
 * counts and summary text.
 */
package com.evbetor.app.ui.booktopic

import and.legendnovel.app.R
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.BookTopic

class BookTopicAdapter : BaseQuickAdapter<BookTopic, BaseViewHolder>(R.layout.book_topic_item, ArrayList()) {

    override fun getItemId(position: Int): Long {
        // A missing item or id yields 0.
        return getItem(position)?.id?.toLong() ?: 0L
    }

    override fun convert(helper: BaseViewHolder, bookTopic: BookTopic) {
        // The placeholder shows while the cover loads, and default_cover replaces it if loading
        // fails.
        Glide.with(helper.itemView.context)
            .load(bookTopic.cover)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .into(helper.getView<ImageView>(R.id.book_topic_item_cover))
        helper.setText(R.id.book_topic_item_title, bookTopic.title)
            .setText(R.id.book_topic_item_book_num, String.format(mContext.getString(R.string.book_topic_book_num), bookTopic.bookCount))
            .setText(R.id.book_topic_item_read_num, String.format(mContext.getString(R.string.book_topic_read_num), bookTopic.readNum))
            .setText(R.id.book_topic_item_sub_content, bookTopic.content)
    }
}
