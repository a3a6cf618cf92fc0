/*
 * Binds each ShelfItem in a reading-history list to an item_shelf_readlog row showing the book
 * name, a formatted progress string, how long ago the book was last read, and a cover image. Row
 * ids come from the book id, and RecyclerView uses them when stable ids are turned on.
 */
package com.evbetor.app.ui.bookshelf.readlog

import and.legendnovel.app.R

import android.text.format.DateUtils
import android.widget.ImageView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritix.domain.model.ShelfItem

import elritix.io.component.graphic.GlideApp

class ReadLogAdapter :
    BaseQuickAdapter<ShelfItem, BaseViewHolder>(R.layout.item_shelf_readlog) {

    override fun convert(helper: BaseViewHolder, item: ShelfItem) {
        // readTime is multiplied by 1000, so it is stored in seconds. At minute resolution, a read
        // 90 seconds ago shows as "1 minute ago".
        helper.setText(R.id.book_item_name, item.book.name)
            .setText(
                R.id.book_item_progress,
                String.format(
                    mContext.getString(R.string.read_progress),
                    item.record.progress
                )
            )
            .setText(
                R.id.book_item_time,
                DateUtils.getRelativeTimeSpanString(
                    item.record.readTime * 1000L,
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
                )
            )
        // The cover url may be null. No fallback drawable is set, so Glide shows default_cover for
        // a null url as well as for a failed load.
        GlideApp.with(mContext)
            .load(item.book.cover?.url)
            .apply(
                RequestOptions().error(R.drawable.default_cover)
                    .placeholder(R.drawable.place_holder_cover)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(helper.getView<ImageView>(R.id.book_item_cover))
    }

    /**
     * Reads mData directly, so a position outside the list throws instead of returning a default
     * id.
     */
    override fun getItemId(position: Int) = mData[position].book.id.toLong()
}
