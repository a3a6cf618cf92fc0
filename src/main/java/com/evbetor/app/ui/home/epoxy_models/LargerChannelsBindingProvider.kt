/*
 * A zero-argument factory typed to yield a ScrollableListBinding. Its invoke inflates the larger
 * channels layout with no parent, so the layout's root params are not applied.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import app.binding.ScrollableListBinding

internal class LargerChannelsBindingProvider(
    private val context: Context,
    item: LargerChannelsItem
) : Function0<ScrollableListBinding> {
    override fun invoke(): ScrollableListBinding {
        LayoutInflater.from(context).inflate(R.layout.recommend_home_channels_large, null, false)
        throw NullPointerException()
    }

}
