package com.evbetor.app.ui.payment.epoxy_models

import android.content.Context
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import com.airbnb.epoxy.Carousel

class CarouselNoSnap
constructor(
    context: Context
) : Carousel(context) {

    var itemDecoration: ItemDecoration? = null

    // Returning null leaves the carousel without a snap helper, so it scrolls freely.
    override fun getSnapHelperFactory(): Nothing? {
        return null
    }
}
