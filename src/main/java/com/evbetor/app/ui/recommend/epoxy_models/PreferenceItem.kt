/*
 * A FrameLayout whose single child is the inflated preference_item_flow layout, reached through
 * binding. Callers assign list and listener after construction.
 */
package com.evbetor.app.ui.recommend.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.bookstore.model.LabelItem
import app.binding.FlowLayoutBinding

class PreferenceItem constructor(context: Context) : FrameLayout(context, null, DEFAULT_STYLE) {
    companion object {
        const val DEFAULT_STYLE = 0
    }

    val binding: FlowLayoutBinding

    lateinit var list: List<LabelItem>

    var listener: ((LabelItem) -> Boolean)? = null

    init {
        // attachToRoot is false, so the view is added explicitly and binding is bound to the
        // inflated root.
        LayoutInflater.from(context).inflate(R.layout.preference_item_flow, this, false).also {
            addView(it)
            binding = FlowLayoutBinding.bind(it)
        }
    }
}
