package com.evbetor.app.ui.bookdetail.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.bookstore.model.Book2

/** The copyright note at the foot of the detail page. */
class BookCopyRightItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    lateinit var book: Book2

    init {
        gravity = Gravity.CENTER
        val dp = resources.displayMetrics.density
        setPadding((16 * dp).toInt(), (16 * dp).toInt(), (16 * dp).toInt(), (24 * dp).toInt())
    }

    fun afterPropsSet() {
        text = context.getString(R.string.copyright_hint)
    }
}
