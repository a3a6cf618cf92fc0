/*
 * Epoxy recycler view that keeps its own view pool instead of sharing one across its Context.
 */
package com.evbetor.app.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

class CustomEpoxyRecyclerView(context: Context, set: AttributeSet?) : EpoxyRecyclerView(context, set, 0) {
    override fun shouldShareViewPoolAcrossContext(): Boolean {
        return false
    }
}
