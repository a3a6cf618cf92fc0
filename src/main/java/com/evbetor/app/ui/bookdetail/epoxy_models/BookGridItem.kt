package com.evbetor.app.ui.bookdetail.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.BookDetailItemBinding
import app.bookstore.model.Book2
import app.bookstore.model.Recommend
import com.airbnb.epoxy.VisibilityState
import com.bumptech.glide.Glide
import com.evbetor.app.ui.home.ItemSensorData
import image.ImageOptions

/** One book of the detail page's hot list: cover and name; a tap goes to the listener. */
class BookGridItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var book: Book2
    lateinit var recommend: Recommend
    lateinit var sensorData: ItemSensorData
    private var listener: ((Book2, Recommend, ItemSensorData) -> Unit)? = null
    private var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    private var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    private val binding = BookDetailItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.book_detail_item_grid, this, false).also { addView(it) }
    )

    fun setListener(listener: ((Book2, Recommend, ItemSensorData) -> Unit)?) {
        this.listener = listener
    }

    fun setVisibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) {
        visibleChangeListener = listener
    }

    fun setFullVisibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) {
        fullVisibleChangeListener = listener
    }

    fun afterPropsSet() {
        binding.detailItemBookName.text = book.name
        Glide.with(context).load(book.cover?.vert).placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover).transition(ImageOptions.crossFade()).into(binding.detailItemBookCover)
        setOnClickListener { listener?.invoke(book, recommend, sensorData) }
    }

    /** Reports the item coming into view or leaving it, and being fully shown or not. */
    fun visibilityStateChanged(state: Int) {
        when (state) {
            VisibilityState.VISIBLE -> visibleChangeListener?.invoke(true, sensorData)
            VisibilityState.INVISIBLE -> visibleChangeListener?.invoke(false, sensorData)
            VisibilityState.FULL_IMPRESSION_VISIBLE -> fullVisibleChangeListener?.invoke(true, sensorData)
            VisibilityState.UNFOCUSED_VISIBLE -> fullVisibleChangeListener?.invoke(false, sensorData)
        }
    }
}
