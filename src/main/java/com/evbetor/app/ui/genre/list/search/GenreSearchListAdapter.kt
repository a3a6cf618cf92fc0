/*
 * Binds each SearchBook to an item_genre_book_list row: a scaled word count, trimmed intro, name,
 * category with a trailing bullet, and the vertical cover loaded through Glide with placeholder
 * and error drawables.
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
import java.text.DecimalFormat

internal class GenreSearchListAdapter : BaseQuickAdapter<SearchBook, BaseViewHolder>(R.layout.item_genre_book_list) {

    override fun convert(holder: BaseViewHolder, item: SearchBook) {
        // The word-count view is visible only when the count is positive; the text is still set
        // either way.
        holder.setGone(R.id.genre_item_book_words, item.wordCount > 0)
            .setText(R.id.genre_item_book_words, mContext.getString(R.string.word_count_unit).format(
                when {
                    // Scaling example: 25300 gives 2.53 and the ten-thousand unit, and "####.#"
                    // renders "2.5"; 1500 gives "1.5" plus the thousand unit; 999 stays "999" with
                    // no unit. The regex strips a trailing ".0", and the joined string fills
                    // word_count_unit.
                    item.wordCount >= 10000 -> (item.wordCount / 10000f) to mContext.getString(R.string.word_count_ten_thousand)
                    item.wordCount >= 1000 -> (item.wordCount / 1000f) to mContext.getString(R.string.word_count_thousand)
                    else -> item.wordCount.toFloat() to ""
                }.let { (value, unit) ->
                    DecimalFormat("####.#").format(value.toDouble()).replaceFirst("\\.[0]+$".toRegex(), "") + unit
                }
            ))
            .setText(R.id.genre_item_book_desc, item.intro.trim())
            .setText(R.id.genre_item_book_name, item.name)
            .setText(R.id.genre_item_category, item.categoryName + "\u2022")
            .getView<ImageView>(R.id.genre_item_book_cover).run {
                Glide.with(context)
                    .load(item.cover?.vert)
                    .apply(SharedHelpers.placeholderOptions(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                    .apply(ImageOptions.defaultOptions())
                    .into(this)
            }
    }
}
