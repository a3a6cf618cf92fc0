/*
 * Binds each list item into a row by casting it to BannerData, putting its title into a text view
 * and loading its image with Glide into an ImageView, with the banner placeholder shown while
 * loading and on error.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageOptions
import app.bookstore.model.BannerData

class BannerAdapter(layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // The adapter is typed to Any, so an item that is not a BannerData throws
        // ClassCastException here.
        val data = item as BannerData
        holder.setText(R.id.channel_name, data.title)
        Glide.with(mContext).load(data.image).placeholder(R.drawable.banner_placeholder)
            .error(R.drawable.banner_placeholder)
            .apply(ImageOptions.create())
            .into(holder.getView<ImageView>(R.id.channel_cover))
    }
}
