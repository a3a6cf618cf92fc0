/*
 * Binds each history entry to a list row, showing the book name, the last read chapter formatted
 * into a string resource, and the cover loaded through Glide.
 */
package com.evbetor.app.ui.user.readlog

import and.legendnovel.app.R
import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageOptions
import app.bookstore.model.AudioBookItem

class BookHistoryAdapter(context: Context) : BaseQuickAdapter<AudioBookItem, BaseViewHolder>(R.layout.book_history_item, ArrayList()) {

    val context: Context = context

    override fun convert(helper: BaseViewHolder, item: AudioBookItem) {
        helper.setText(R.id.book_item_name, item.bookName)
                .setText(R.id.book_item_chapter, context.getString(R.string.read_progress_chapter, item.chapterTitle))
        val coverView = helper.getView<ImageView>(R.id.book_item_cover)
        // Glide shows the placeholder while the cover loads and the default cover if loading
        // fails, for example when the URL is missing or unreachable.
        com.bumptech.glide.Glide.with(context).load(item.cover).apply(ImageOptions.defaults()).placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover).into(coverView)
    }
}
