/*
 * Reacts to taps on batch subscribe options. A tap on any option other than the currently selected
 * one asks the fragment to select it, so repeated taps on the current selection do nothing.
 */
package com.evbetor.app.ui.subscribe

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class BatchSubscribeItemClickListener(val fragment: BatchSubscribeFragment) : com.chad.library.adapter.base.listener.OnItemClickListener() {
    override fun onSimpleItemClick(
        adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (fragment.mAdapter.selectedPosition != position) {
            fragment.selectItem(position)
        }
    }
}
