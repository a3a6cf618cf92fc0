package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.StoreItemBinding2
import callback.ItemListener
import com.bumptech.glide.Glide
import com.evbetor.app.ui.home.ItemSensorData
import image.ImageOptions
import app.bookstore.model.Book2

/**
 * Set book and titleAction before bindBook(), because reading an unset lateinit property throws.
 */
class BookGridItem(context: Context) : FrameLayout(context, null, 0) {

    lateinit var book: Book2

    lateinit var posId: String

    lateinit var titleAction: String

    lateinit var sensorData: ItemSensorData

    var visibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    var fullVisibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    /**
     * The layout is inflated on first access to binding, and addView runs only then.
     */
    private val binding by lazy {
        val root = LayoutInflater.from(context).inflate(R.layout.cqsc_store_type_grid, this, false)
        addView(root)
        StoreItemBinding2.bind(root)
    }

    var listener: ItemListener? = null

    fun bindBook() {
        Glide.with(binding.cover)
            .load(book.cover?.vert ?: "")
            .g(R.drawable.default_cover)
            .n(R.drawable.place_holder_cover)
            .K(ImageOptions.defaultOptions())
            .into(binding.cover)
        binding.name.text = book.name
        // The listener is reassigned on every bind, so reused views click through to their current
        // book.
        setOnClickListener { listener?.invoke(book, titleAction, false, false) }
    }

    companion object {
        const val initialValue = 0
    }
}
