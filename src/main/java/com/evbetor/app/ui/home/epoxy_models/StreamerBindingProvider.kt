/*
 * A zero-argument factory typed to yield a StoreItemStreamerBinding. Its invoke inflates the
 * streamer store layout with no parent and does not attach it to a root.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import app.binding.StoreItemStreamerBinding

internal class StreamerBindingProvider(
    private val context: Context,
    item: StreamerItem
) : Function0<StoreItemStreamerBinding> {
    override fun invoke(): StoreItemStreamerBinding {
        LayoutInflater.from(context).inflate(R.layout.cqsc_store_type_streamer, null, false)
        throw NullPointerException()
    }

}
