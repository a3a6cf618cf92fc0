package com.evbetor.app.ui.payment.epoxy_models

import android.content.Context
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import com.airbnb.epoxy.Carousel

class CarouselNoSnap
constructor(
    context: Context
) : Carousel(context) {

    private var decoration: ItemDecoration? = null

    /** The decoration set with setItemDecoration, if any. */
    val itemDecoration: ItemDecoration? get() = decoration

    /** Replaces the carousel's item decoration; null removes it. */
    fun setItemDecoration(itemDecoration: ItemDecoration?) {
        decoration?.let { removeItemDecoration(it) }
        decoration = itemDecoration
        itemDecoration?.let { addItemDecoration(it) }
    }

    // Returning null leaves the carousel without a snap helper, so it scrolls freely.
    override fun getSnapHelperFactory(): Nothing? {
        return null
    }
}
