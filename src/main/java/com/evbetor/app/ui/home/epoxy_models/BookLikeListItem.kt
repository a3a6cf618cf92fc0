/*
 * Displays one Book2 as a list row. The layout is inflated lazily into this FrameLayout the first
 * time the binding is used, and bindData then copies name, intro, status, word count, category and
 * cover onto it. The model sets book and sensorData, and afterPropsSet then runs bindData. Of the
 * listeners held here, only listener is invoked, on a click.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evbetor.app.util.SharedHelpers
import app.binding.StoreItemBookBinding
import com.bumptech.glide.Glide
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.util.formatCount
import image.ImageOptions
import app.bookstore.model.Book2

@SuppressLint("ViewConstructor")
class BookLikeListItem(context: Context) : FrameLayout(context) {
    /**
     * Inflating with attachToRoot false and then calling addView keeps the inflated view as the
     * child itself. Because of lazy this happens once, so repeated bindData calls reuse the same
     * child.
     */
    private val binding: StoreItemBookBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.cqsc_store_type_like_list, this, false)
        addView(view)
        StoreItemBookBinding.bind(view)
    }
    lateinit var book: Book2
    lateinit var sensorData: ItemSensorData

    var listener: ((Book2, ItemSensorData) -> Unit)? = null
    @JvmField
    var visibleChangeListener: ((isVisible: Boolean, ItemSensorData) -> Unit)? = null
    @JvmField
    var fullVisibleChangeListener: ((isFullVisible: Boolean, ItemSensorData) -> Unit)? = null

    /** The models set both listeners through these; the fields stay plain for their visibility calls. */
    fun setVisibleChangeListener(l: ((Boolean, ItemSensorData) -> Unit)?) { visibleChangeListener = l }
    fun setFullVisibleChangeListener(l: ((Boolean, ItemSensorData) -> Unit)?) { fullVisibleChangeListener = l }

    /** Called by the model once its props are set on this view. */
    fun afterPropsSet() = bindData()

    fun bindData() {
        binding.bookName.text = book.name
        binding.bookDesc.text = book.intro
        binding.bookStatus.text = SharedHelpers.concat(
            if (book.status == 2) {
                binding.bookStatus.context.getString(R.string.book_finished_briefness)
            } else {
                binding.bookStatus.context.getString(R.string.book_publishing_briefness)
            },
            "•",
        )
        binding.bookWords.text = String.format(
            binding.root.context.getString(R.string.detail_word_count),
            book.wordCount.formatCount(),
        )
        binding.bookCategory.text = "${book.category}•"
        // A missing cover or vert falls back to an empty string, so load never receives null.
        Glide.with(binding.bookCover).load(book.cover?.vert ?: "")
            .placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover).transition(ImageOptions.transition())
            .into(binding.bookCover)
        // The handler sits on the inflated child and reads book and sensorData at click time, so
        // it reports the latest values. A null listener makes the click do nothing.
        binding.root.setOnClickListener {
            listener?.invoke(book, sensorData)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
