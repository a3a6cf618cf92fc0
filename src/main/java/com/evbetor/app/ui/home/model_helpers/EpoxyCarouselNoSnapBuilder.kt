package com.evbetor.app.ui.home.model_helpers

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.evbetor.app.ui.payment.epoxy_models.CarouselModelBuilder
import com.evbetor.app.ui.payment.epoxy_models.CarouselNoSnapModel

/**
 * Collects child models for one CarouselNoSnapModel and forwards every builder call to it, so the
 * carouselNoSnapBuilder block configures that model directly.
 */
class EpoxyCarouselNoSnapBuilder(
    internal val carouselNoSnapModel: CarouselNoSnapModel = CarouselNoSnapModel()
) : ModelCollector ,
    CarouselModelBuilder
{
    // Every model passed to add() collects here in call order, with nothing removed.
    private val models: MutableList<EpoxyModel<*>> = mutableListOf()

    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        // The whole list is passed again after each add, so the carousel is always given every
        // model added so far.
        carouselNoSnapModel.models(models)
    }

    override fun hasFixedSize(hasFixedSize: Boolean): CarouselModelBuilder {
        // Each setter returns what the carousel model returns, not this builder.
        return carouselNoSnapModel.hasFixedSize(hasFixedSize)
    }

    override fun id(id: Long): CarouselModelBuilder{
        return carouselNoSnapModel.id(id)
    }

    override fun initialPrefetchItemCount(count: Int): CarouselModelBuilder {
        return carouselNoSnapModel.initialPrefetchItemCount(count)
    }


    override fun itemDecoration(itemDecoration: RecyclerView.ItemDecoration?): CarouselModelBuilder {
      return   carouselNoSnapModel.itemDecoration(itemDecoration)
    }

    // Replaces whatever add() passed, but a later add() passes the collected list again and
    // overrides it.
    override fun models(models: List<EpoxyModel<*>>): CarouselModelBuilder {
        return   carouselNoSnapModel.models(models)
    }

    override fun numViewsToShowOnScreen(numViews: Float): CarouselModelBuilder {
        return  carouselNoSnapModel.numViewsToShowOnScreen(numViews)
    }

    override fun onBind(callback: OnModelBoundListener<CarouselNoSnapModel, Carousel>?): CarouselModelBuilder {
        return  carouselNoSnapModel.onBind(callback)
    }

    override fun onUnbind(callback: OnModelUnboundListener<CarouselNoSnapModel, Carousel>?): CarouselModelBuilder {
        return carouselNoSnapModel.onUnbind(callback)
    }

    override fun onVisibilityChanged(callback: OnModelVisibilityChangedListener<CarouselNoSnapModel, Carousel>?): CarouselModelBuilder {
       return carouselNoSnapModel.onVisibilityChanged(callback)
    }

    override fun onVisibilityStateChanged(callback: OnModelVisibilityStateChangedListener<CarouselNoSnapModel, Carousel>?): CarouselModelBuilder {
        return   carouselNoSnapModel.onVisibilityStateChanged(callback)
    }

    override fun padding(padding: Carousel.Padding?): CarouselModelBuilder {
       return carouselNoSnapModel.padding(padding)
    }
    override fun paddingDp(paddingDp: Int): CarouselModelBuilder{
        return   carouselNoSnapModel.paddingDp(paddingDp)

    }

    override fun paddingRes(paddingRes: Int): CarouselModelBuilder {
        return carouselNoSnapModel.paddingRes(paddingRes)
    }

    override fun id(id1: Long, id2: Long): CarouselModelBuilder {
       return carouselNoSnapModel.id(id1, id2)
    }

    override fun id(key: CharSequence?): CarouselModelBuilder {
       return carouselNoSnapModel.id(key)
    }

    override fun id(key: CharSequence?, id2: Long): CarouselModelBuilder {
      return  carouselNoSnapModel.id(key, id2)
    }

    // The spread passes each key as its own argument instead of wrapping the array as a single
    // element.
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): CarouselModelBuilder {
      return  carouselNoSnapModel.id(key, *otherKeys)
    }

    override fun id(vararg ids: Number?): CarouselModelBuilder {
        return carouselNoSnapModel.id(*ids)
    }

    override fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): CarouselModelBuilder {
       return carouselNoSnapModel.spanSizeOverride(callback)
    }


}
