/*
 * Binds each SearchBook to an item_genre_book_list_audio row with intro, name, category, a
 * finished/publishing status label and the Glide-loaded vertical cover, and derives item ids from
 * the book id.
 */
package com.evbetor.app.ui.genre.list.search

import and.legendnovel.app.R
import android.widget.ImageView
import com.evbetor.app.util.SharedHelpers
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageOptions
import app.bookstore.model.SearchBook

internal class GenreSearchListAudioAdapter : BaseQuickAdapter<SearchBook, BaseViewHolder>(
    R.layout.item_genre_book_list_audio
) {
    override fun convert(holder: BaseViewHolder, item: SearchBook) {
        holder.setText(R.id.genre_item_book_desc, item.intro.trim())
            .setText(R.id.genre_item_book_name, item.name)
            .setText(R.id.genre_item_category, item.categoryName + "\u2022")
            .setText(
                R.id.genre_item_book_status, mContext.getString(
                    when (item.status) {
                        // Only status 2 reads as finished; every other value, including unknown
                        // ones, shows the publishing label.
                        2 -> R.string.book_finished_briefness
                        else -> R.string.book_publishing_briefness
                    }
                )
            )
            .getView<ImageView>(R.id.genre_item_book_cover).run {
                Glide.with(mContext)
                    .load(item.cover?.vert)
                    .apply(SharedHelpers.placeholderOptions(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                    .apply(ImageOptions.defaultOptions())
                    .into(this)
            }
    }

    /**
     * Uses the book id as the row id; if getItem finds no item at the position, the result is 0.
     */
    override fun getItemId(position: Int) = getItem(position)?.id?.toLong() ?: 0L
}
