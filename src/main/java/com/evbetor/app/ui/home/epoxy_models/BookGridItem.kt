/*
 * Shows one book as a cover and a name in a grid cell, and reports clicks with the book, posId,
 * titleAction and sensorData. Callers set those lateinit fields before calling bindBook. The
 * layout is inflated into this frame once, on the first use of binding.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.StoreItemBinding2
import com.bumptech.glide.Glide
import com.evbetor.app.ui.home.ItemSensorData
import image.ImageOptions
import app.bookstore.model.Book2

class BookGridItem(context: Context) : FrameLayout(context, null, 0) {

    lateinit var book: Book2

    lateinit var posId: String

    lateinit var titleAction: String

    lateinit var sensorData: ItemSensorData

    var visibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    var fullVisibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    /**
     * Built lazily, so the first bindBook call inflates and attaches the layout, and later calls
     * reuse it.
     */
    private val binding by lazy {
        val root = LayoutInflater.from(context).inflate(R.layout.cqsc_store_type_grid, this, false)
        addView(root)
        StoreItemBinding2.bind(root)
    }

    var listener: ((Book2, String, String, ItemSensorData) -> Unit)? = null

    fun bindBook() {
        Glide.with(binding.storeItemBookCover)
            .load(book.cover?.vert ?: "")
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .apply(ImageOptions.defaultOptions())
            .into(binding.storeItemBookCover)
        binding.storeItemBookName.text = book.name
        // Each bind replaces the click handler; with a null listener, a click does nothing.
        setOnClickListener { listener?.invoke(book, posId, titleAction, sensorData) }
    }

    companion object {
        const val initialValue = 0
    }
}
