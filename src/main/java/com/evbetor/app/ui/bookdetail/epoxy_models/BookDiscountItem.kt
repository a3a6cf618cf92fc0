package com.evbetor.app.ui.bookdetail.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.bookstore.model.DiscountInfo

/**
 * The discount card row: its offer, and a button that opens the card page. The listener gets 1
 * when the card is not bought yet, 2 when it has expired.
 */
class BookDiscountItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var info: DiscountInfo
    private var listener: ((Int) -> Unit)? = null

    private val text = TextView(context).apply { id = R.id.book_detail_discount_text }
    private val open = TextView(context).apply { id = R.id.tv_open_vip }

    init {
        id = R.id.book_detail_discount
        orientation = HORIZONTAL
        val dp = resources.displayMetrics.density
        setPadding((16 * dp).toInt(), (8 * dp).toInt(), (16 * dp).toInt(), (8 * dp).toInt())
        addView(text, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(open)
    }

    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    fun afterPropsSet() {
        text.text = info.desc
        open.text = context.getString(R.string.discount_card_open)
        open.setOnClickListener { listener?.invoke(if (info.bought == 0) 1 else 2) }
    }
}
