/*
 * Shows whether a book is finished, on a FrameLayout that inflates its layout the first time
 * updateViews runs. The book must be assigned before that call. Each button gets an
 * EndBookStatusClickListener: action 0 calls listenerToStore and action 1 calls listenerToComment.
 * Both listeners are read at click time.
 */
package com.evbetor.app.ui.reader.end.epoxy_model

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.EndPageBinding2
import app.bookstore.model.Book2

class EndBookStatusItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding = lazy {
        val rootView = LayoutInflater.from(context).inflate(R.layout.end_book_status_layout, this, false)
        addView(rootView)
        EndPageBinding2.bind(rootView)
    }

    lateinit var book: Book2

    var listenerToStore: (() -> Unit)? = null
    var listenerToComment: (() -> Unit)? = null

    fun updateViews() {
        // Only status 2 counts as completed, and any other value shows as in progress.
        binding.value.bookStatus.text = if (book.status == 2) {
            context.getString(R.string.text_book_completed)
        } else {
            context.getString(R.string.text_book_in_progress)
        }
        binding.value.toStore.setOnClickListener(EndBookStatusClickListener(this, 0))
        binding.value.comment.setOnClickListener(EndBookStatusClickListener(this, 1))
    }
}
