/*
 * Inflates the topic banner layout into a BookOnePlusItem and binds it. As a Function0, it can
 * serve directly as a lazy initializer.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import app.binding.StoreTopicBannerBinding

internal class BookOnePlusItemBinding(
    private val context: Context,
    private val item: BookOnePlusItem,
) : Function0<StoreTopicBannerBinding> {

    override operator fun invoke(): StoreTopicBannerBinding {
        val view = LayoutInflater.from(this.context)
            .inflate(R.layout.cqsc_store_type_grid_topic_layout, item, false)
        // Every invoke adds one more child view to item.
        item.addView(view)
        return StoreTopicBannerBinding.bind(view)
    }
}
