/*
 * Gathers child models and carousel settings into one CarouselNoSnapModel, serving both as the
 * collector that nested model calls add to and as the carousel's builder. Each setter writes a
 * field on the wrapped model, marks some fields in setFlags, and returns this builder for
 * chaining. Some setters clear each other's flags, so only the last call in each such group stays
 * flagged.
 */
package com.evbetor.app.ui.home.model_helpers

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.evbetor.app.ui.payment.epoxy_models.CarouselModelBuilder
import com.evbetor.app.ui.payment.epoxy_models.CarouselNoSnapModel

class EpoxyCarouselNoSnapBuilder(
    internal val carouselNoSnapModel: CarouselNoSnapModel = CarouselNoSnapModel()
) : ModelCollector ,
    CarouselModelBuilder
{
    // Holds every model passed to add. models() leaves this list alone, so a later add replaces
    // the carousel's list with these items plus the new one.
    private val models: MutableList<EpoxyModel<*>> = mutableListOf()

    // Each call copies the list with toList, so the carousel model gets a snapshot rather than
    // this mutable list.
    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        carouselNoSnapModel.models = models.toList()
        carouselNoSnapModel.setFlags.set(1)
    }

    // Unlike add or models, this setter marks no flag.
    override fun hasFixedSize(hasFixedSize: Boolean): CarouselModelBuilder {
        // Each setter sets the carousel model's value and returns this builder.
        carouselNoSnapModel.hasFixedSize = hasFixedSize
        return this
    }

    override fun id(id: Long): CarouselModelBuilder{
        carouselNoSnapModel.idLong(id)
        return this
    }

    // Flags 5 and 4 exclude each other. This setter sets 5 and clears 4, and
    // numViewsToShowOnScreen does the reverse, so whichever runs last stays flagged.
    override fun initialPrefetchItemCount(count: Int): CarouselModelBuilder {
        carouselNoSnapModel.initialPrefetchItemCount = count
        carouselNoSnapModel.setFlags.set(5)
        carouselNoSnapModel.setFlags.clear(4)
        return this
    }


    override fun itemDecoration(itemDecoration: RecyclerView.ItemDecoration?): CarouselModelBuilder {
        carouselNoSnapModel.itemDecoration = itemDecoration
        return this
    }

    override fun models(models: List<EpoxyModel<*>>): CarouselModelBuilder {
        carouselNoSnapModel.models = models
        carouselNoSnapModel.setFlags.set(1)
        return this
    }

    override fun numViewsToShowOnScreen(numViews: Float): CarouselModelBuilder {
        carouselNoSnapModel.numViewsToShowOnScreen = numViews
        carouselNoSnapModel.setFlags.set(4)
        carouselNoSnapModel.setFlags.clear(5)
        return this
    }

    // Flags 2, 6 and 7 go with padding, paddingRes and paddingDp. Each of these setters sets its
    // own flag and clears the other two, so only one padding form is flagged at a time.
    override fun padding(padding: Carousel.Padding?): CarouselModelBuilder {
        carouselNoSnapModel.padding = padding
        carouselNoSnapModel.setFlags.set(2)
        carouselNoSnapModel.setFlags.clear(6)
        carouselNoSnapModel.setFlags.clear(7)
        return this
    }
    override fun paddingDp(paddingDp: Int): CarouselModelBuilder{
        carouselNoSnapModel.paddingDp = paddingDp
        carouselNoSnapModel.setFlags.set(7)
        carouselNoSnapModel.setFlags.clear(2)
        carouselNoSnapModel.setFlags.clear(6)
        return this
    }

    override fun paddingRes(paddingRes: Int): CarouselModelBuilder {
        carouselNoSnapModel.paddingRes = paddingRes
        carouselNoSnapModel.setFlags.set(6)
        carouselNoSnapModel.setFlags.clear(2)
        carouselNoSnapModel.setFlags.clear(7)
        return this
    }

    // The id overloads and spanSizeOverride pass straight through to the model's own methods and
    // set no flag here.
    override fun id(id1: Long, id2: Long): CarouselModelBuilder {
        carouselNoSnapModel.idLongLong(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): CarouselModelBuilder {
        carouselNoSnapModel.id(key)
        return this
    }

    override fun id(key: CharSequence?, id2: Long): CarouselModelBuilder {
        carouselNoSnapModel.id(key, id2)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): CarouselModelBuilder {
        carouselNoSnapModel.id(key, *otherKeys)
        return this
    }

    override fun id(vararg ids: Number?): CarouselModelBuilder {
        carouselNoSnapModel.id(*ids)
        return this
    }

    override fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): CarouselModelBuilder {
        carouselNoSnapModel.spanSizeOverride(callback)
        return this
    }


}
