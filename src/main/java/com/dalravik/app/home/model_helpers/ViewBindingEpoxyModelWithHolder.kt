package com.dalravik.app.home.model_helpers

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.evbetor.app.ui.home.model_helpers.ViewBindingHolder

abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding>() : EpoxyModelWithHolder<ViewBindingHolder>() {

    abstract fun bind(binding: T)

    /** Passes the holder's binding on to the typed bind method. */
    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ViewBindingHolder) {
        // Unchecked cast: a binding of another type throws ClassCastException here.
        bind(holder.viewBinding as T)
    }

    /** Creates a holder for this model's class. */
    public override fun createNewHolder(parent: ViewParent): ViewBindingHolder {
        // The holder gets this model's runtime class, not T, so the concrete subclass decides it.
        val holder = ViewBindingHolder(javaClass)
        return holder
    }
}
