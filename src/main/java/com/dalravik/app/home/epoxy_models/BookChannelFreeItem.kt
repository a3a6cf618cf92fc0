/*
 * A FrameLayout cell that shows a book's cover and title and passes taps to an ItemListener. The
 * listener receives the book along with titleAction, posId and sensorData. All four lateinit
 * fields must be set before bindData and before any tap, otherwise reading them throws.
 */
package com.dalravik.app.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalravik.app.home.ItemSensorData
import com.bumptech.glide.Glide
import app.binding2.ItemRankingBookBinding
import image.ImageOptions
import listeners.ItemListener
import app.bookstore.model.Book2
import app.resources.DrawableResourceIds
import app.resources.LayoutResource

class BookChannelFreeItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Not shown on screen; both are only forwarded to the listener on tap.
     */
    lateinit var titleAction: String
    lateinit var posId: String
    lateinit var book: Book2
    lateinit var sensorData: ItemSensorData
    var listener: ItemListener? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    private val binding by lazy {
        ItemRankingBookBinding.bind(LayoutInflater.from(context).inflate(LayoutResource.audio_item_channel_free_book, this, false).also { addView(it) })
    }

    fun bindData() {
        Glide.with(binding.itemRankingBookCover)
            .load(book.cover?.vert)
            .error(DrawableResourceIds.audio_default_cover)
            .placeholder(DrawableResourceIds.audio_place_holder_cover)
            .transition(ImageOptions.defaultTransition())
            .into(binding.itemRankingBookCover)
        binding.itemRankingBookTitle.text = book.name
        // Each bindData replaces the previous click handler; the current field values are read at
        // tap time.
        setOnClickListener {
            listener?.invoke(book, titleAction, posId, sensorData)
        }
    }
}
