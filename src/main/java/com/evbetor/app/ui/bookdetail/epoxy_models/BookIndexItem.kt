/*
 * A row view that inflates its layout on first use and shows one progress line for the assigned
 * book. The owner must set book before calling bindView or afterPropsSet. A click anywhere on the
 * row calls listener, which is read at click time.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.LatestChapterBinding
import app.bookstore.model.Book2

class BookIndexItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var listener: (() -> Unit)? = null

    lateinit var book: Book2

    /**
     * Inflated only on first access, then added to this frame as its child and wrapped in the
     * binding.
     */
    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.book_detail_item_index, this, false).also {
            addView(it)
        }.let {
            LatestChapterBinding.bind(it)
        }
    }

    fun bindView() {
        // Status 2 formats chapterCount into detail_complete_and_count. Any other status formats
        // lastChapterTitle into detail_update_progress. Reading book before it is set throws.
        if (book.status == 2) {
            binding.bookDetailLatestChapter.text = String.format(
                context.getString(R.string.detail_complete_and_count),
                book.chapterCount,
            )
        } else {
            binding.bookDetailLatestChapter.text =
                String.format(context.getString(R.string.detail_update_progress), book.lastChapterTitle)
        }
        binding.root.setOnClickListener {
            listener?.invoke()
        }
    }

    /** The model's name for binding once every prop is set. */
    fun afterPropsSet() = bindView()
}
