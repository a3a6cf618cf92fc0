package com.evbetor.app.ui.payment.epoxy_models

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel

/**
 * Builder calls for a [CarouselNoSnapModel]; each returns the builder for chaining.
 */
interface CarouselModelBuilder {
    fun hasFixedSize(hasFixedSize: Boolean): CarouselModelBuilder
    fun id(id: Long): CarouselModelBuilder
    fun id(id1: Long, id2: Long): CarouselModelBuilder
    fun id(key: CharSequence?): CarouselModelBuilder
    fun id(key: CharSequence?, id2: Long): CarouselModelBuilder
    fun id(key: CharSequence?, vararg otherKeys: CharSequence?): CarouselModelBuilder
    fun id(vararg ids: Number?): CarouselModelBuilder
    fun initialPrefetchItemCount(count: Int): CarouselModelBuilder
    fun itemDecoration(itemDecoration: RecyclerView.ItemDecoration?): CarouselModelBuilder
    fun models(models: List<EpoxyModel<*>>): CarouselModelBuilder
    fun numViewsToShowOnScreen(numViews: Float): CarouselModelBuilder
    fun padding(padding: Carousel.Padding?): CarouselModelBuilder
    fun paddingDp(paddingDp: Int): CarouselModelBuilder
    fun paddingRes(paddingRes: Int): CarouselModelBuilder
    fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): CarouselModelBuilder
}
