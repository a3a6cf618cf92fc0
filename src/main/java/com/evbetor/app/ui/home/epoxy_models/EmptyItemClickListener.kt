/*
 * Item click listener whose handler does nothing, so attaching it leaves taps on adapter items
 * without effect.
 */
package com.evbetor.app.ui.home.epoxy_models

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class EmptyItemClickListener : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // A click is ignored.
    }
}
