/*
 * Runs the block on a fresh builder, then adds the finished carousel model to this collector and
 * returns it. Inside the block, add resolves to the builder, so nested models go into the
 * carousel.
 */
package com.evbetor.app.ui.home.model_helpers

import com.airbnb.epoxy.ModelCollector
import com.evbetor.app.ui.payment.epoxy_models.CarouselNoSnapModel

fun ModelCollector.carouselNoSnapBuilder(
    builder: EpoxyCarouselNoSnapBuilder.() -> Unit
): CarouselNoSnapModel {
    val carouselModelBuilder = EpoxyCarouselNoSnapBuilder()
    carouselModelBuilder.builder()
    add(carouselModelBuilder.carouselNoSnapModel)
    return carouselModelBuilder.carouselNoSnapModel
}
