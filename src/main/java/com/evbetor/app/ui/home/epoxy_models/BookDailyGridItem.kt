/*
 * Shows one book in a four-column daily grid: a cover and a name, plus padding that depends on the
 * item's column. Callers set the lateinit fields before bindBook and call applyPadding with the
 * adapter position. Clicks pass the book, posId, titleAction and sensorData to listener, if one is
 * set. The layout is inflated into this frame once, on the first use of binding.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.StoreItemBinding
import com.bumptech.glide.Glide
import com.evbetor.app.ui.home.ItemSensorData
import image.ImageOptions
import app.bookstore.model.Book2
import app.dispatch.DensityUtils

class BookDailyGridItem(context: Context) : FrameLayout(context, null, 0) {

    lateinit var book: Book2

    lateinit var posId: String

    lateinit var titleAction: String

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

    private val binding by lazy {
        val root = LayoutInflater.from(context).inflate(R.layout.cqsc_store_type_daily, this, false)
        addView(root)
        StoreItemBinding.bind(root)
    }

    var listener: ((Book2, String, String, ItemSensorData) -> Unit)? = null

    fun applyPadding(position: Int) {
        // Gives the column within a row of four, so position 6 is column 2.
        val index = position % 4
        // Four columns: 17dp outer margins and 10dp gaps between items
        val dp10 = DensityUtils.dp(10f)
        val dp17 = DensityUtils.dp(17f)
        // Each cell gets (3·gap + 2·margin)/4 of padding in total, which keeps all columns the
        // same width. With density 1, the gap is 10 and the margin 17, so each cell gets 16:
        // column 0 has left 17 and right −1, column 1 has 11 and 5, column 2 has 5 and 11, column
        // 3 has −1 and 17. Neighbouring cells then add up to a 10 gap, for example −1 + 11.
        setPadding((dp17 + (dp10 - (dp10 * 3 + dp17 * 2) / 4f) * index).toInt(), 0, (((dp10 * 3 + dp17 * 2) / 4f) * (index + 1) - dp10 * index - dp17).toInt(), 0)
    }

    fun bindBook() {
        Glide.with(binding.storeItemBookCover)
            .load(book.cover?.vert ?: "")
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .apply(ImageOptions.defaultOptions())
            .into(binding.storeItemBookCover)
        binding.storeItemBookName.text = book.name
        // The handler reads the fields when the click happens, so it reports the values from the
        // latest bind.
        setOnClickListener { listener?.invoke(book, posId, titleAction, sensorData) }
    }

    companion object {
        const val initialValue = 0
    }
}
