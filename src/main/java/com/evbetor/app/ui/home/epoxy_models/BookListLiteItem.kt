/*
 * Renders a Book2 as a compact grid cell showing only name, status, category and cover, inflated
 * lazily into this FrameLayout on first binding access. The model sets book, posId, titleAction
 * and sensorData, and afterPropsSet then runs bindData. bindData also installs a click handler on
 * the whole cell that passes those values to listener.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.StoreBookItemBinding
import com.bumptech.glide.Glide
import com.evbetor.app.ui.home.ItemSensorData
import image.ImageOptions
import app.bookstore.model.Book2

@SuppressLint("ViewConstructor")
class BookListLiteItem(
    context: Context
) : FrameLayout(context) {
    /**
     * The child is inflated without attaching and added by hand once, and later bindData calls
     * reuse it.
     */
    private val binding: StoreBookItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.cqsc_store_type_grid_lite, this, false)
        addView(view)
        StoreBookItemBinding.bind(view)
    }
    lateinit var titleAction: String
    lateinit var book: Book2
    lateinit var posId: String
    var listener: ((Book2, String, String, ItemSensorData) -> Unit)? = null
    @JvmField
    var visibleChangeListener: ((isVisible: Boolean, ItemSensorData) -> Unit)? = null
    @JvmField
    var fullVisibleChangeListener: ((isFullVisible: Boolean, ItemSensorData) -> Unit)? = null

    /** The models set both listeners through these; the fields stay plain for their visibility calls. */
    fun setVisibleChangeListener(l: ((Boolean, ItemSensorData) -> Unit)?) { visibleChangeListener = l }
    fun setFullVisibleChangeListener(l: ((Boolean, ItemSensorData) -> Unit)?) { fullVisibleChangeListener = l }
    lateinit var sensorData: ItemSensorData

    /** Called by the model once its props are set on this view. */
    fun afterPropsSet() = bindData()

    fun bindData() {
        binding.storeItemBookName.text = book.name
        // No bullet is appended here. Status 2 gives the finished text, and any other value gives
        // the publishing text.
        binding.storeItemBookStatus.text =
            if (book.status == 2) {
                binding.storeItemBookStatus.context.getString(R.string.book_finished_briefness)
            } else {
                binding.storeItemBookStatus.context.getString(R.string.book_publishing_briefness)
            }
        // Category is shown as it is, without the bullet the list rows add.
        binding.storeItemBookCategory.text = book.category
        Glide.with(binding.storeItemBookCover)
            .load(
                book.cover?.vert ?: "",
            )
            .placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover).transition(ImageOptions.transition())
            .into(binding.storeItemBookCover)
        // sensorData is read only on click, so it must be set by then or the lateinit access
        // throws.
        setOnClickListener { listener?.invoke(book, posId, titleAction, sensorData) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
