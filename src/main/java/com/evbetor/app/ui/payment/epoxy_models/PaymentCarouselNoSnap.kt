/*
 * Provides a horizontal, non-reversed Epoxy carousel with no snapping: returning null from
 * getSnapHelperFactory means no snap helper is attached, so the list scrolls freely.
 */
package com.evbetor.app.ui.payment.epoxy_models

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import com.airbnb.epoxy.Carousel

class PaymentCarouselNoSnap
constructor(
    context: Context
) : Carousel(context) {

    var itemDecoration: ItemDecoration? = null

    override fun getSnapHelperFactory(): Nothing? {
        return null
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
