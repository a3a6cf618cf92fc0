package com.evbetor.app.ui.bookdetail.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bookstore.model.Book2
import com.bumptech.glide.Glide
import image.ImageOptions

/**
 * The head of the detail page: cover, title, author and category, and the status with the word
 * count. listenerTitleLocalY gets the title's y in this view and its height once laid out.
 */
class BookHeaderItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var book: Book2
    private var listenerTitleLocalY: ((Pair<Int, Int>) -> Unit)? = null

    private val cover = ImageView(context).apply {
        id = R.id.book_detail_cover
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val title = TextView(context).apply {
        id = R.id.book_detail_title
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }
    private val category = TextView(context).apply { id = R.id.book_detail_category }
    private val words = TextView(context).apply { id = R.id.book_detail_words }

    init {
        orientation = HORIZONTAL
        val dp = resources.displayMetrics.density
        setPadding((16 * dp).toInt(), (16 * dp).toInt(), (16 * dp).toInt(), (8 * dp).toInt())
        addView(cover, LayoutParams((90 * dp).toInt(), (120 * dp).toInt()))
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding((12 * dp).toInt(), 0, 0, 0)
            addView(title)
            addView(category)
            addView(words)
        }
        addView(texts, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
    }

    fun setListenerTitleLocalY(listener: ((Pair<Int, Int>) -> Unit)?) {
        listenerTitleLocalY = listener
    }

    fun afterPropsSet() {
        title.text = book.name
        category.text = listOf(book.author, book.category).filter { it.isNotEmpty() }.joinToString(" · ")
        val status = context.getString(if (book.status == 2) R.string.status_text_finished else R.string.detail_update_progress, book.lastChapterTitle)
        words.text = status + " · " + context.getString(R.string.detail_word_count, book.wordCount.toString())
        Glide.with(context).load(book.cover?.vert).placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover).transition(ImageOptions.crossFade()).into(cover)
        title.post { listenerTitleLocalY?.invoke(Pair(title.top + (title.parent as LinearLayout).top, title.height)) }
    }
}
