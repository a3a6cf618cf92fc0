/*
 * A clickable tag chip. bindTag sets the shown text, and initClickListener, called separately,
 * makes a tap report that text to listener.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.TagBinding

class BookTagItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var listener: ((tag: String) -> Unit)? = null

    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.item_book_detail_tag, this, false).also {
            addView(it)
        }.let {
            TagBinding.bind(it)
        }
    }

    fun bindTag(tag: String) {
        binding.tagView.text = tag
    }

    /**
     * The text is read at click time, so a later bindTag changes what is reported without
     * registering again. A null listener makes the tap do nothing.
     */
    fun initClickListener() {
        binding.root.setOnClickListener {
            listener?.invoke(binding.tagView.text.toString())
        }
    }
}
