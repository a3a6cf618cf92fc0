package com.evbetor.app.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * An EpoxyRecyclerView placed inside a refresh or coordinator layout: it takes part in nested
 * scrolling and keeps its own view pool.
 */
class NestEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = true
    }

    override fun shouldShareViewPoolAcrossContext(): Boolean = false
}
