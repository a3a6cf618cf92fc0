/*
 * Shows a tappable cover tile that loads the book cover through BlurTransformation and reports
 * only that it was tapped, with no book passed along. It uses the same lazy inflate-then-attach
 * step as the history row, and book must be set before setupBook or the lateinit read throws.
 */
package com.dalravik.app.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.ItemHistoryMoreBinding
import com.bumptech.glide.Glide
import com.evbetor.app.widget.BlurTransformation
import app.bookstore.model.AudioBookItem
import app.resources.DrawableResourceIds
import app.resources.LayoutResource

class HistoryMoreItem @JvmOverloads constructor(
  context: Context,
) : FrameLayout(context, null, 0) {

  private val binding = lazy {
    ItemHistoryMoreBinding.bind(LayoutInflater.from(context).inflate(LayoutResource.audio_item_history_more, this, false)
      .also { addView(it) })
  }

  var listener: (() -> Unit)? = null

  lateinit var book: AudioBookItem

  fun setupBook() {
    with(binding.value) {
      // Glide shows the placeholder while the cover loads and the default cover if the load fails,
      // so the tile is never left blank.
      Glide.with(itemHistoryMoreCover)
        .load(book.cover)
        .error(DrawableResourceIds.audio_default_cover)
        .placeholder(DrawableResourceIds.audio_place_holder_cover)
        .transform(BlurTransformation(root.context.applicationContext))
        .into(itemHistoryMoreCover)
    }
    // The callback is read at tap time, so it may be assigned after setupBook.
    setOnClickListener { listener?.invoke() }
  }

  companion object {
    const val defaultViewType = 0
  }
}
