/*
 * Turns a tap at an adapter position into the matching StoreNavigation from the navigator and
 * hands it to the navigator's listener; nothing happens when no listener is set.
 */
package com.dalravik.app.home.epoxy_models

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class NavigatorItemClickListener(
  private val navigator: NavigatorItem,
) : OnItemClickListener() {
  override fun onSimpleItemClick(
    adapter: BaseQuickAdapter<*, *>?,
    view: View,
    position: Int,
  ) {
    navigator.listener?.invoke(navigator.storeNavigation[position])
  }
}
