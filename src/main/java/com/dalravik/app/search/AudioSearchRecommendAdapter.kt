/*
 * Quick adapter that shows Book2 items in one fixed row layout. convert fills each row: Glide
 * loads the vertical cover with placeholder and error drawables, then the name, description,
 * author and status text are set. getItemId returns each book's id, which RecyclerView uses when
 * stable ids are enabled.
 */
package com.dalravik.app.search

import android.widget.ImageView
import app.bookstore.model.Book2
import app.bookstore.model.Recommend
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageOptions
import app.resources.AudioStrings
import app.resources.DrawableResourceIds
import app.resources.LayoutResource
import app.resources.ViewIds

class AudioSearchRecommendAdapter :
    BaseQuickAdapter<Book2, BaseViewHolder>(
        LayoutResource.audio_cqsc_store_item_book_2,
        ArrayList<Book2>()
    ) {

    var recommendBooks: Recommend? = null
    override fun convert(helper: BaseViewHolder, item: Book2) {
        val context = helper.itemView.context
        val imageView = helper.getView<ImageView>(ViewIds.store_item_book_cover)
        // A missing cover or vertical image URL becomes an empty string, so Glide is always given
        // a non-null model.
        Glide.with(context)
            .load(item.cover?.vert ?: "")
            .placeholder(DrawableResourceIds.audio_place_holder_cover)
            .error(DrawableResourceIds.audio_default_cover)
            .transition(ImageOptions.defaultTransition())
            .into(imageView)

        // The author gets a trailing bullet separator. Status 2 maps to the finished label, and
        // every other value, including 0 or unknown codes, shows the publishing label.
        helper.setText(ViewIds.store_item_book_name, item.name)
            .setText(ViewIds.store_item_book_desc, item.desc)
            .setText(ViewIds.store_item_book_author_name, item.author + "•")
            .setText(
                ViewIds.store_item_book_status,
                if (item.status != 2) mContext.getString(AudioStrings.audio_book_publishing_briefness)
                else mContext.getString(AudioStrings.audio_book_finished_briefness)
            )
    }

    override fun getItemId(position: Int): Long {
        // getItem gives null for a position outside the list, and the non-null assertion then
        // throws. The book id is widened to Long.
        return getItem(position)!!.id.toLong()
    }
}
