/*
 * Shows one book as a cover, a title and an optional add-on label inside this frame, and reports
 * clicks together with the book's position and tracking data. Callers set book, posId, titleAction
 * and sensorData before calling bindBook, because bindBook and its click handler read those
 * lateinit fields. The layout is inflated and added to this frame once, on the first use of
 * binding.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.RankingBookItemBinding
import com.bumptech.glide.Glide
import com.evbetor.app.ui.home.ItemSensorData
import image.ImageOptions
import app.bookstore.model.Book2

class BookChannelFreeItem(context: Context) : FrameLayout(context, null, 0) {

    lateinit var book: Book2

    lateinit var posId: String

    lateinit var titleAction: String

    lateinit var sensorData: ItemSensorData

    var listener: ((Book2, String, String, ItemSensorData) -> Unit)? = null

    @JvmField
    var visibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    /** The models set the listener through this; it is a plain field for the visibility calls. */
    fun setVisibleChangeListener(listener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)?) {
        visibleChangeListener = listener
    }

    /**
     * Built on first access only, so the child view is added to this frame at most once per
     * instance; inflate does not attach it because attachToRoot is false.
     */
    private val binding by lazy {
        val root = LayoutInflater.from(context).inflate(R.layout.item_channel_free_book, this, false)
        addView(root)
        RankingBookItemBinding.bind(root)
    }

    fun bindBook() {
        Glide.with(binding.itemRankingBookCover)
            .load(book.cover?.vert)
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .apply(ImageOptions.defaultOptions())
            .into(binding.itemRankingBookCover)
        binding.itemRankingBookTitle.text = book.name
        // A blank add-on text, whether empty or only spaces, hides the label; any other text shows
        // it.
        binding.addOnIcon.visibility = if (book.addOnText.isBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.addOnIcon.text = book.addOnText
        // Each bind replaces the previous handler. The lambda reads the fields at click time, so
        // it reports the values from the latest bind, and a null listener makes the click do
        // nothing.
        setOnClickListener { listener?.invoke(book, posId, titleAction, sensorData) }
    }

    companion object {
        const val initialValue = 0
    }
}
