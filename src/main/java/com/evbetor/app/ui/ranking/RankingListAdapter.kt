/*
 * Binds each RankingBook into an item_ranking_book row. Category, formatted word count, trimmed
 * intro and name go into text views, and the vertical cover image is loaded with Glide, showing a
 * placeholder while it loads, a fallback image on error, and a cross-fade when it arrives. Row ids
 * come from the book id.
 */
package com.evbetor.app.ui.ranking

import and.legendnovel.app.R
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.NumberFormatUtil
import app.bookstore.model.RankingBook
import elritix.io.component.graphic.GlideApp

class RankingListAdapter : BaseQuickAdapter<RankingBook, BaseViewHolder>(R.layout.item_ranking_book) {
    override fun convert(helper: BaseViewHolder, item: RankingBook) {
        helper.setText(R.id.ranking_item_book_category, item.category)
            .setText(R.id.ranking_item_book_words, String.format(mContext.getString(R.string.detail_word_count), NumberFormatUtil.formatNumber(item.wordCount)))
            .setText(R.id.ranking_item_book_desc, item.intro.trim())
            .setText(R.id.ranking_item_book_name, item.name)

        val cover = helper.getView<ImageView>(R.id.ranking_item_book_cover)
        GlideApp.with(cover.context)
            .load(item.cover?.vert)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .into(cover)
    }

    override fun getItemId(position: Int): Long {
        val item: RankingBook? = getItem(position)
        // Falls back to 0 when getItem yields no book or the book has no id, so such rows all
        // share id 0.
        return item?.id?.toLong() ?: 0L
    }
}
