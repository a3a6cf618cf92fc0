/*
 * Shows one book as a cover and a name in a like-grid cell. Clicks report only the book and its
 * sensorData, with no position or title action. Callers set book and sensorData before calling
 * bindBook. The layout is inflated into this frame once, on the first use of binding.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.StoreItemBinding3
import com.bumptech.glide.Glide
import com.evbetor.app.ui.home.ItemSensorData
import image.ImageOptions
import app.bookstore.model.Book2

class BookLikeGridItem(context: Context) : FrameLayout(context, null, 0) {

    lateinit var book: Book2

    lateinit var sensorData: ItemSensorData

    @JvmField
    var visibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    /** The models set the listener through this; it is a plain field for the visibility calls. */
    fun setVisibleChangeListener(listener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)?) {
        visibleChangeListener = listener
    }

    @JvmField
    var fullVisibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    /** The models set the listener through this; it is a plain field for the visibility calls. */
    fun setFullVisibleChangeListener(listener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)?) {
        fullVisibleChangeListener = listener
    }

    /**
     * Takes two arguments, unlike the four-argument click listeners of the other grid items.
     */
    var listener: ((Book2, ItemSensorData) -> Unit)? = null

    /**
     * Built lazily, so the layout is attached once per instance.
     */
    private val binding by lazy {
        val root = LayoutInflater.from(context).inflate(R.layout.cqsc_store_type_like_grid, this, false)
        addView(root)
        StoreItemBinding3.bind(root)
    }

    fun bindBook() {
        Glide.with(binding.storeItemBookCover)
            .load(book.cover?.vert ?: "")
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .apply(ImageOptions.defaultOptions())
            .into(binding.storeItemBookCover)
        binding.storeItemBookName.text = book.name
        // The handler is set on the inflated layout's root view rather than on this frame, so only
        // touches that land on that child view trigger it.
        binding.rootView.setOnClickListener {
            listener?.invoke(book, sensorData)
        }
    }

    companion object {
        const val initialValue = 0
    }
}
