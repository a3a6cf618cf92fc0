package com.evbetor.app.ui.payment.epoxy_models

import android.content.Context
import androidx.recyclerview.widget.v1_2
import com.airbnb.epoxy.Carousel

class CarouselNoSnap
constructor(
    context: Context
) : Carousel(context) {

    var itemDecoration: v1_2? = null

    // Returning null leaves the carousel without a snap helper, so it scrolls freely.
    override fun getSnapHelperFactory(): Nothing? {
        return null
    }
}
