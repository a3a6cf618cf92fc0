/*
 * Each helper creates a new model, runs the initializer on it, and only then adds it to the
 * receiving collector, so the collector gets a fully configured model.
 */
package com.dalravik.app.home.model_helpers

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.bookLikeListItem(modelInitializer: BookLikeListItemModelBuilder.() -> Unit) {
	val model = BookLikeListItemModel_()
	model.modelInitializer()
	add(model)
}

fun ModelCollector.carouselNoSnap(modelInitializer: CarouselNoSnapModelBuilder.() -> Unit) {
	val model = CarouselNoSnapModel_()
	model.modelInitializer()
	add(model)
}
