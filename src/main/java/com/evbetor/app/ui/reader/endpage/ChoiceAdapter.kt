/*
 * Binds BoutiqueBook entries into rows of the end-page recommended list. Each row shows the name,
 * intro and reader count as text, plus a rounded cover whose aspect ratio comes from the book's
 * own width and height.
 */
package com.evbetor.app.ui.reader.endpage

import and.legendnovel.app.R
import android.content.Context
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.widget.RatioImageView
import app.bookstore.model.BoutiqueBook
import elritix.io.component.graphic.GlideApp

class ChoiceAdapter(private val context: Context) : BaseQuickAdapter<BoutiqueBook, BaseViewHolder>(R.layout.item_choice_end_page) {
    /**
     * Skips header rows before indexing mData; the activity's click handler reads this id to open
     * the chosen book.
     */
    override fun getItemId(position: Int): Long {
        return this.mData[position - headerLayoutCount].id.toLong()
    }

    override fun convert(
        helper: BaseViewHolder, item: BoutiqueBook
    ) {
        helper.setText(R.id.item_choice_name, item.name).setText(R.id.item_choice_intro, item.intro)
            .setText(R.id.item_choice_count, "${item.readerCount}人追读")
        val coverView = helper.getView<RatioImageView>(R.id.item_choice_cover)
        // The float division of width by height gives 0.75 for a 300 by 400 cover; a zero height
        // yields infinity or NaN.
        coverView.setRatio(item.width.toFloat() / item.height)
        GlideApp.with(context)
            .load(item.coverUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(19)))
            .transition(DrawableTransitionOptions.withCrossFade()).into(coverView)
    }
}
