/*
 * Renders GenreBook rows that show the name, trimmed intro, a word count shortened to a localized
 * unit, a serial status badge, and the vertical cover. The word and status badges draw their
 * borders by changing each view's GradientDrawable background in place. Row ids come from the book
 * id.
 */
package com.evbetor.app.ui.genre.list

import and.legendnovel.app.R

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.GenreBook

import java.text.DecimalFormat

import elritix.io.component.graphic.GlideApp
import elritix.io.component.utils.dp

class GenreListAdapter : BaseQuickAdapter<GenreBook, BaseViewHolder>(R.layout.item_genre_book) {
    /**
     * Number of books currently held by the adapter.
     */
    val dataSize: Int
        get() = data.size

    override fun convert(helper: BaseViewHolder, item: GenreBook) {
        val formatStr = mContext.getString(R.string.word_count_unit)
        // Counts under 1000 keep no unit. 2500 becomes 2.5 with the thousand unit. 12000 becomes
        // 1.2 with the ten-thousand unit. 150000 becomes 15 with the ten-thousand unit.
        // DecimalFormat keeps at most one decimal, so 12345 shows as 1.2, and a whole number such
        // as 10000 shows as 1.
        val countStr = item.wordCount.run {
            when {
                this < 1000 -> this.toFloat() to ""
                this < 10000 -> this.toFloat() / 1000 to mContext.getString(R.string.word_count_thousand)
                else -> this.toFloat() / 10000 to mContext.getString(R.string.word_count_ten_thousand)
            }
        }.let { (value, unit) -> DecimalFormat("####.#").format(value.toDouble()).replaceFirst("\\.[0]+$".toRegex(), "") + unit }
        // word_count_unit holds a placeholder that receives the shortened count and unit.
        val wordStr = String.format(formatStr, countStr)
        helper.setText(R.id.genre_item_book_words, wordStr)
        // The words badge's background must be a GradientDrawable, or the cast below throws.
        helper.setText(R.id.genre_item_book_desc, item.intro.trim())
                .setText(R.id.genre_item_book_name, item.name)

        (helper.getView<TextView>(R.id.genre_item_book_words).background as GradientDrawable)
                .setStroke(1.dp, ContextCompat.getColor(mContext, R.color.colorAccent))

        // Status 1 shows the publishing label in green. Any other value shows the finished label
        // in orange. The border and the text use the same colour.
        helper.getView<TextView>(R.id.genre_item_book_status).let {
            val shape = it.background as GradientDrawable
            val statusColor: String
            if (item.status == 1) {
                it.text = mContext.getString(R.string.book_publishing_briefness)
                statusColor = "#7ED321"
                shape.setStroke(1.dp, Color.parseColor(statusColor))
            } else {
                it.text = mContext.getString(R.string.book_finished_briefness)
                statusColor = "#F5A623"
                shape.setStroke(1.dp, Color.parseColor(statusColor))
            }
            it.setTextColor(Color.parseColor(statusColor))
        }

        // Uses the ImageView's own context and loads the vertical cover url. The placeholder shows
        // while loading, and default_cover shows on failure.
        helper.getView<ImageView>(R.id.genre_item_book_cover).let {
            GlideApp.with(it.context)
                    .load(item.cover?.vert)
                    .apply(
                            RequestOptions().placeholder(R.drawable.place_holder_cover)
                                    .error(R.drawable.default_cover)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade()).into(it)
        }
    }

    /**
     * getItem returns null for a position out of range. That case, or a null id, gives 0.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item?.id?.toLong() ?: 0L
    }
}
