/*
 * Binds each Genre to an item_genre row: Glide loads the cover URL, showing a placeholder while
 * loading and a default cover on error, and the title is set as text.
 */
package com.evbetor.app.ui.genre

import and.legendnovel.app.R
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageOptions
import app.bookstore.model.Genre

class GenreAdapter : BaseQuickAdapter<Genre, BaseViewHolder>(R.layout.item_genre) {
    override fun convert(helper: BaseViewHolder, item: Genre) {
        // Glide.with on the item view's context ties the load to that context's lifecycle.
        Glide.with(helper.itemView.context)
            .load(item.coverUrl)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(ImageOptions.defaultTransition())
            .into(helper.getView<ImageView>(R.id.item_genre_cover))

        helper.setText(R.id.item_genre_title, item.title)
    }
}
