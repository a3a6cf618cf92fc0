/*
 * A FrameLayout compact list item that shows a book's name, category and vertical cover and sends
 * taps to an ItemListener with titleAction, posId and sensorData. Callers assign the lateinit
 * fields, then call bindData, which fills the lazily inflated layout and installs the click
 * handler. The two visibility listeners are stored here for callers, but this class never calls
 * them.
 */
package com.dalravik.app.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalravik.app.home.ItemSensorData
import com.bumptech.glide.Glide
import app.binding2.StoreBookItemBinding
import image.ImageOptions
import listeners.ItemListener
import app.bookstore.model.Book2
import app.resources.DrawableResourceIds
import app.resources.LayoutResource

class BookListLiteItem(context: Context) : FrameLayout(context, null, 0) {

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
     * The inflated view is added as a child on first access, so it exists only after the first
     * bindData.
     */
    private val binding by lazy {
        StoreBookItemBinding.bind(LayoutInflater.from(context).inflate(LayoutResource.audio_store_type_grid_lite, this, false).also { addView(it) })
    }

    fun bindData() {
        binding.bookName.text = book.name
        // category is written as given; nothing here adds a prefix or a fallback for a missing
        // value.
        binding.category.text = book.category
        Glide.with(binding.bookCover)
            .load(book.cover?.vert ?: "")
            .placeholder(DrawableResourceIds.audio_place_holder_cover)
            .error(DrawableResourceIds.audio_default_cover)
            .transition(ImageOptions.defaultTransition())
            .into(binding.bookCover)
        setOnClickListener {
            // The handler reads the fields when tapped, so values from the latest bind are what
            // reach the listener.
            listener?.invoke(book, titleAction, posId, sensorData)
        }
    }
}
