/*
 * A zero-argument factory typed to yield a StoreTopicItemBinding. Its invoke inflates the topic
 * streamer store layout with no parent and does not attach it to a root.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import app.binding.StoreTopicItemBinding

internal class TopicStreamerBindingProvider(
    private val context: Context,
    item: TopicStreamerItem
) : Function0<StoreTopicItemBinding> {
    override fun invoke(): StoreTopicItemBinding {
        LayoutInflater.from(context).inflate(R.layout.cqsc_store_type_topic_streamer, null, false)
        throw NullPointerException()
    }
}
