/*
 * Creates a new BannerAdapter bound to the larger recommend-channel item layout on each call.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R

internal object CategoryItemAdapterLargerProvider : Function0<BannerAdapter> {
    override fun invoke(): BannerAdapter = BannerAdapter(R.layout.item_home_recommend_channel_larger)
}
