/*
 * Forwards a tap on a navigator entry to NavigatorItem's listener with the StoreNavigation at that
 * position; with no listener nothing happens.
 */
package com.evbetor.app.ui.home.epoxy_models

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class NavigatorItemClickListener(val item: NavigatorItem) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Indexes storeNavigation directly, so position must lie within its bounds.
        item.listener?.invoke(item.storeNavigation[position])
    }
}
