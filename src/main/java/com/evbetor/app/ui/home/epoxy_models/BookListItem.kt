/*
 * Renders a Book2 as a list row in a lazily inflated child layout, filling name, intro, status,
 * word count, category and cover in bindData. Unlike the like-list row, it puts the click handler
 * on this FrameLayout and reports posId and titleAction along with the book and sensorData.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evbetor.app.util.SharedHelpers
import app.binding.StoreItemBookBinding2
import com.bumptech.glide.Glide
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.util.formatCount
import image.ImageOptions
import app.bookstore.model.Book2

@SuppressLint("ViewConstructor")
class BookListItem(context: Context) : FrameLayout(context) {
    private val binding: StoreItemBookBinding2 by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.cqsc_store_type_list, this, false)
        addView(view)
        StoreItemBookBinding2.bind(view)
    }
    lateinit var titleAction: String
    lateinit var book: Book2
    lateinit var sensorData: ItemSensorData
    var listener: ((Book2, String, String, ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((isVisible: Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((isFullVisible: Boolean, ItemSensorData) -> Unit)? = null
    lateinit var posId: String

    /**
     * book must be set before this call or the lateinit read throws. posId, titleAction and
     * sensorData are read only when the row is clicked.
     */
    fun bindData() {
        binding.name.text = book.name
        binding.description.text = book.intro
        binding.status.text = SharedHelpers.concat(
            if (book.status == 2) {
                binding.status.context.getString(R.string.book_finished_briefness)
            } else {
                binding.status.context.getString(R.string.book_publishing_briefness)
            },
            "•",
        )
        binding.words.text = String.format(
            binding.rootView.context.getString(R.string.detail_word_count),
            book.wordCount.formatCount(),
        )
        binding.category.text = "${book.category}•"
        // A missing cover or vert falls back to an empty string, so load never receives null.
        Glide.with(binding.cover).load(book.cover?.vert ?: "")
            .placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover).transition(ImageOptions.transition())
            .into(binding.cover)
        // The lambda reads the properties at click time, so it reports their latest values. A null
        // listener makes the click do nothing.
        setOnClickListener { listener?.invoke(book, posId, titleAction, sensorData) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
