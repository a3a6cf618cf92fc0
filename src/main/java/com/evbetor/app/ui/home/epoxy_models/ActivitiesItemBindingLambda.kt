/*
 * Builds a function object that, when invoked, inflates a store layout with the given context and
 * no parent, then throws NullPointerException rather than returning a binding.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import app.binding.DiscountExplainBinding

internal class ActivitiesItemBindingLambda(private val context: Context,item:ActivitiesItem): () -> DiscountExplainBinding {
    override fun invoke(): DiscountExplainBinding {
        LayoutInflater.from(context)
            .inflate(R.layout.cqsc_store_type_act, null, false)
        throw NullPointerException()
    }
}
