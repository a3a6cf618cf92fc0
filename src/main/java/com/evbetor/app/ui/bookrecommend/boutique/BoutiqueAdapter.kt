/*
 * Binds boutique books into item_boutique cards with name, intro and reader count, a container
 * sized to the book's width and height, and a cross-faded cover image loaded at that same size.
 */
package com.evbetor.app.ui.bookrecommend.boutique

import and.legendnovel.app.R

import android.widget.ImageView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.BoutiqueBook
import elritix.io.component.graphic.GlideApp
import elritix.io.component.widget.AspectRatioLayout

class BoutiqueAdapter :
        BaseQuickAdapter<@JvmSuppressWildcards Any, BaseViewHolder>(R.layout.item_boutique) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // The cast assumes every item is a BoutiqueBook, and any other type throws
        // ClassCastException.
        val data = item as BoutiqueBook
        helper.setText(R.id.item_boutique_name, data.name)
                .setText(R.id.item_boutique_intro, data.intro)
                .setText(R.id.item_boutique_count, String.format(mContext.getString(R.string.boutique_read_num), data.readerCount))
        // The container ratio comes from width and height, so 300 by 400 gives a 3:4 card, and
        // Glide is told to load the cover at that same pixel size.
        helper.getView<AspectRatioLayout>(R.id.item_boutique_layout).setAspectRatio(data.width, data.height)
        val view: ImageView = helper.getView(R.id.item_boutique_cover)
        GlideApp
                .with(helper.itemView.context)
                .load(data.coverUrl)
                .override(data.width, data.height)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view)
    }

    /**
     * The number of items currently in the adapter's data list.
     */
    fun dataSize(): Int {
        return data.size
    }
}
