/*
 * A FrameLayout grid card that shows a book's vertical cover and name and passes taps to an
 * ItemListener along with titleAction, posId and sensorData. The layout is inflated and attached
 * on the first bindData, and later binds reuse the same views. The visibility listener fields are
 * only held here for callers, since nothing in this class invokes them.
 */
package com.dalravik.app.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalravik.app.home.ItemSensorData
import com.bumptech.glide.Glide
import app.binding2.StoreBookCardBinding
import image.ImageOptions
import listeners.ItemListener
import app.bookstore.model.Book2
import app.resources.DrawableResourceIds
import app.resources.LayoutResource

class BookGridItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    lateinit var titleAction: String
    lateinit var posId: String
    lateinit var book: Book2
    lateinit var sensorData: ItemSensorData
    var listener: ItemListener? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    /**
     * Lazy, so the card has no child view until bindData first reads the binding.
     */
    private val binding by lazy {
        StoreBookCardBinding.bind(LayoutInflater.from(context).inflate(LayoutResource.audio_store_type_grid, this, false).also { addView(it) })
    }

    fun bindData() {
        Glide.with(binding.bookCover)
            .load(book.cover?.vert ?: "")
            .error(DrawableResourceIds.audio_default_cover)
            .placeholder(DrawableResourceIds.audio_place_holder_cover)
            .transition(ImageOptions.defaultTransition())
            .into(binding.bookCover)
        binding.bookName.text = book.name
        // Every field used here is lateinit, so a tap before book, titleAction, posId and
        // sensorData are set throws instead of reaching the listener.
        setOnClickListener {
            listener?.invoke(book, titleAction, posId, sensorData)
        }
    }
}
