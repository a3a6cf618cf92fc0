/*
 * Runs the block on a fresh builder, adds the finished carousel model to this collector, and
 * returns the model.
 */
package com.dalravik.app.home.model_helpers

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.carouselNoSnapBuilder(builder: EpoxyCarouselNoSnapBuilder.() -> Unit): CarouselNoSnapModel_ {
    val carouselNoSnapBuilder = EpoxyCarouselNoSnapBuilder()
    carouselNoSnapBuilder.builder()
    // The model is added only after the block has run, so it already holds every child model and
    // prop setting.
    add(carouselNoSnapBuilder.carouselNoSnapModel)
    return carouselNoSnapBuilder.carouselNoSnapModel
}
