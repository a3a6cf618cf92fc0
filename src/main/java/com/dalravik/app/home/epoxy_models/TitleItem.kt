/*
 * Renders a store section header from a StoreRecommend: its name, an optional hint, and either a
 * chronometer or a "more" link. bindRecommend reads recommend, which must be assigned first, and
 * chooses between the two modes by elapseTime.
 */
package com.dalravik.app.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding2.StoreItemTitleBinding
import app.bookstore.model.StoreRecommend
import app.resources.AudioStrings
import app.resources.LayoutResource

class TitleItem @JvmOverloads constructor(
  context: Context,
) : FrameLayout(context, null, 0) {

  lateinit var recommend: StoreRecommend

  var listener: ((moreUrl: String) -> Unit)? = null

  private val binding = lazy {
    StoreItemTitleBinding.bind(
      LayoutInflater.from(context).inflate(LayoutResource.audio_store_type_title, this, false)
        .also { addView(it) }
    )
  }

  fun bindRecommend() {
    with(binding.value) {
      more.isVisible = true
      // An empty desc sets the hint to GONE so it takes no space in the layout.
      hint.visibility = if (recommend.desc.isEmpty()) View.GONE else View.VISIBLE
      name.text = recommend.name
      hint.text = recommend.desc
      chronometer.text = recommend.name
      // Any positive elapseTime, for example 1, picks the chronometer mode and hides the more
      // link, whatever moreUrl holds.
      if (recommend.elapseTime > 0) {
        more.isVisible = false
        chronometer.isVisible = true
        chronometer.setStyled(true)
        chronometer.setElapseTime(recommend.elapseTime)
        // Start ticking only once a time is set
        if (chronometer.elapseTime != 0L) {
          chronometer.post(chronometer.tickRunnable)
        }
      } else {
        // For example, an empty moreUrl hides the link even when moreText is set. A non-empty
        // moreUrl with an empty moreText shows the audio_text_view_more string.
        more.isVisible = when {
          recommend.moreUrl.isEmpty() -> false
          recommend.moreText.isEmpty() -> {
            more.setText(more.context.getString(AudioStrings.audio_text_view_more))
            true
          }
          else -> {
            more.setText(recommend.moreText)
            true
          }
        }
        chronometer.isVisible = false
      }
    }
    // The handler is attached in both modes and reads recommend.moreUrl when the tap happens.
    binding.value.more.setOnClickListener { listener?.invoke(recommend.moreUrl) }
  }

  companion object {
    const val defaultViewType = 0
  }
}
