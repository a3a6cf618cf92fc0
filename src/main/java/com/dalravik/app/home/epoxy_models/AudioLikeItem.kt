/*
 * A FrameLayout row that shows a book's name, description, status, category and vertical cover,
 * and passes taps on it to a listener together with its analytics data. The caller sets book and
 * sensorData, then calls bindData, which fills the lazily inflated layout and installs the click
 * handler. The two visibility listener fields are stored here for callers, but nothing in this
 * class invokes them.
 */
package com.dalravik.app.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalravik.app.home.ItemSensorData
import com.bumptech.glide.Glide
import app.binding2.StoreBookSummaryBinding
import image.ImageOptions
import app.bookstore.model.Book2
import app.resources.AudioStrings
import app.resources.DrawableResourceIds
import app.resources.LayoutResource

class AudioLikeItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    lateinit var book: Book2
    lateinit var sensorData: ItemSensorData
    var listener: ((Book2, ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    /**
     * Inflates the layout and adds it as the only child the first time it is read, which is during
     * the first bindData, so a later bindData reuses the same views.
     */
    private val binding by lazy {
        StoreBookSummaryBinding.bind(LayoutInflater.from(context).inflate(LayoutResource.audio_store_type_list, this, false).also { addView(it) })
    }

    fun bindData() {
        binding.bookName.text = book.name
        binding.bookDesc.text = book.description
        // Status 2 shows the finished text and any other value shows the publishing text, each
        // after a bullet, for example "•" plus the finished string.
        binding.bookStatus.text = "•" + if (book.status == 2) binding.bookStatus.context.getString(AudioStrings.audio_book_finished_briefness) else binding.bookStatus.context.getString(
            AudioStrings.audio_book_publishing_briefness
        )
        binding.category.text = book.category
        Glide.with(binding.bookCover)
            .load(book.cover?.vert ?: "")
            .placeholder(DrawableResourceIds.audio_place_holder_cover)
            .error(DrawableResourceIds.audio_default_cover)
            .transition(ImageOptions.defaultTransition())
            .into(binding.bookCover)
        setOnClickListener {
            // The lambda reads book and sensorData when tapped, so a rebind with new values is
            // picked up without replacing the handler.
            listener?.invoke(book, sensorData)
        }
    }
}
