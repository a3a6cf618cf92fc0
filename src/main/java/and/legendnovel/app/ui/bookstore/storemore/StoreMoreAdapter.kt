/*
 * Binds Book items to item_store_more rows in a BaseQuickAdapter list that starts from an empty
 * ArrayList. convert sets the name, the formatted word count, the trimmed intro and the category,
 * then loads the cover image through Glide. getItemId gives each row a stable id taken from its
 * book.
 */
package and.legendnovel.app.ui.bookstore.storemore

import and.legendnovel.app.R

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.bumptech.glide.Glide

import app.bookstore.model.Book

import com.evbetor.app.util.NumberFormatUtil

class StoreMoreAdapter : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_store_more, ArrayList()) {
    /**
     * Fills one row; the word count is formatted by NumberFormatUtil before it goes into the
     * detail_word_count template.
     */
    override fun convert(helper: BaseViewHolder, item: Book) {
        helper.setText(R.id.tv_store_more_cname, item.name)
            .setText(
                R.id.tv_store_more_word_count, String.format(
                    mContext.getString(R.string.detail_word_count),
                    NumberFormatUtil.format(item.wordCount)
                )
            )
            .setText(R.id.tv_store_more_desc, item.intro.trim())
            .setText(R.id.tv_store_more_cate, item.category)
        helper.getView<AppCompatImageView>(R.id.aiv_store_more_cover).apply {
            // The cover URL may be null when the book has no cover; Glide shows the placeholder
            // while loading and the error drawable on failure, with a cross-fade on success.
            Glide.with(context).load(item.cover?.url)
                .apply(RequestOptions().placeholder(R.drawable.ic_book_cover_placeholder).error(2131231058))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this)
        }
    }

    override fun getItemId(position: Int): Long {
        // A missing item or a null id both give 0, so several rows can share id 0.
        return getItem(position)?.id?.toLong() ?: 0L
    }
}
