/*
 * A section header that shows titleString and reports taps on its change button through listener.
 * titleString must be set before bindView, or the lateinit read throws.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.DetailRecommendBinding

class TitleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var titleString: String
    var listener: (() -> Unit)? = null

    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.book_detail_item_title, this, false).also {
            addView(it)
        }.let {
            DetailRecommendBinding.bind(it)
        }
    }

    fun bindView() {
        binding.detailRecommendBookTitle.text = titleString
        // Only the change button is clickable. The listener is read at click time, so setting it
        // to null makes taps do nothing.
        binding.tvChangeHotBook.setOnClickListener {
            listener?.invoke()
        }
    }
}
