/*
 * Shows one listening-history book as a cover image with its title and reports taps on the whole
 * view. The row layout is inflated and attached the first time binding is read. Callers must
 * assign book, and usually listener, before calling setupBook, or the lateinit read throws.
 */
package com.dalravik.app.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.ItemHistoryBookBinding
import com.bumptech.glide.Glide
import image.ImageOptions
import app.bookstore.model.AudioBookItem
import app.resources.DrawableResourceIds
import app.resources.LayoutResource

class HistoryItem @JvmOverloads constructor(
  context: Context,
) : FrameLayout(context, null, 0) {

  /**
   * Inflating with attachToRoot false and then calling addView makes the row a child of this view
   * only once, on the first read of binding.value.
   */
  private val binding = lazy {
    ItemHistoryBookBinding.bind(LayoutInflater.from(context).inflate(LayoutResource.audio_item_history, this, false)
      .also { addView(it) })
  }

  var listener: ((book: AudioBookItem) -> Unit)? = null

  lateinit var book: AudioBookItem

  fun setupBook() {
    with(binding.value) {
      Glide.with(itemHistoryBookCover)
        .load(book.cover)
        .error(DrawableResourceIds.audio_default_cover)
        .placeholder(DrawableResourceIds.audio_place_holder_cover)
        .apply(ImageOptions.centerCrop())
        .into(itemHistoryBookCover)
      itemHistoryBookTitle.text = book.title
    }
    // book and listener are both read when the tap happens, so assigning either one later changes
    // what is reported without calling setupBook again.
    setOnClickListener { listener?.invoke(book) }
  }

  companion object {
    const val defaultViewType = 0
  }
}
