/*
 * Collects the child models added inside a carousel builder block and passes every other builder
 * call straight to the wrapped carousel model.
 */
package com.dalravik.app.home.model_helpers

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

class EpoxyCarouselNoSnapBuilder(internal val carouselNoSnapModel: CarouselNoSnapModel_ = CarouselNoSnapModel_()) : ModelCollector,
    CarouselNoSnapModelBuilder by carouselNoSnapModel {
    private val models = mutableListOf<EpoxyModel<*>>()

    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        // The whole list so far is handed over after each add, so the carousel always holds every
        // child added up to now, in order.
        carouselNoSnapModel.models(models)
    }
}
