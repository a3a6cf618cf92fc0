/*
 * Shows a book's intro as toggleable text with an arrow, plus a remark group that is hidden when
 * the remark is empty. bindView fills both texts and then posts a line-count check, so the first
 * arrow visibility is decided after the text is set. After that, the toggle listener keeps the
 * arrow in step with the expanded state. book must be set before bindView.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import app.binding.BookDetailDescBinding
import app.bookstore.model.Book2

class BookIntroItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var book: Book2

    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.book_detail_item_intro, this, false).also {
            addView(it)
        }.let {
            BookDetailDescBinding.bind(it)
        }
    }

    fun bindView() {
        // An empty intro falls back to the detail_no_intro string, so the text is never blank.
        binding.description.text =
            if (book.intro.isEmpty()) context.getString(R.string.detail_no_intro) else book.intro
        // Posted so the line count is read after the text set above has had a chance to lay out.
        binding.description.post { updateArrowByLines() }
        binding.remarkText.text = book.remark
        binding.remarkGroup.visibility = if (book.remark.isNotEmpty()) View.VISIBLE else View.GONE
        binding.description.setToggleListener { expanded ->
            binding.descArrow.visibility = if (!expanded) View.VISIBLE else View.GONE
        }
        binding.description.setOnClickListener {
            expandDescription()
        }
        binding.descArrow.setOnClickListener {
            expandDescription()
        }
    }

    // The arrow is only needed when the intro runs past two lines
    fun updateArrowByLines() {
        binding.descArrow.isGone = binding.description.textLineCount <= 2
    }

    /**
     * Both the text and the arrow route here, so a tap on either flips the expanded state and
     * fires the toggle listener.
     */
    private fun expandDescription() {
        binding.description.toggle()
    }
}
