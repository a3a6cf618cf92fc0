/*
 * Base for Epoxy models whose holder carries a view binding. Each holder is built from the
 * concrete model's class, and bind passes the binding to subclasses cast unchecked to T.
 */
package com.evbetor.app.ui.home.model_helpers

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {

   override fun createNewHolder(parent: ViewParent): ViewBindingHolder {
        return ViewBindingHolder(this::class.java)
    }

    override fun bind(holder: ViewBindingHolder) {
        @Suppress("UNCHECKED_CAST")
        val viewBinding = holder.viewBinding as T
        bind(viewBinding)
    }

    abstract fun bind(viewBinding: T)
}
