/*
 * Shows store navigation entries as a four-column grid of icon-and-name cells inside a
 * NestedScrollableHost, and passes a tapped entry to listener. The RecyclerView is built in code
 * and configured once in init. setupList then fills it from storeNavigation. Taps arrive through a
 * NavigatorItemClickListener that indexes that same list, so storeNavigation must be assigned
 * before setupList and must not be replaced without calling setupList again.
 */
package com.dalravik.app.home.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageOptions
import app.bookstore.model.StoreNavigation
import app.resources.LayoutResource
import app.resources.ViewIds
import app.dispatch.DensityUtils
import elritix.io.component.widget.NestedScrollableHost

class NavigatorItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
) : NestedScrollableHost(context, attrs) {

  private val adapter = Adapter(LayoutResource.audio_store_type_navigation)

  /**
   * This is lazy so that detach and setup share one instance, because removing a touch listener
   * needs the same object that was added.
   */
  private val itemTouchListener = lazy { NavigatorItemClickListener(this) }

  private val recyclerView = RecyclerView(context, attrs).also { addView(it) }

  lateinit var storeNavigation: List<StoreNavigation>

  var listener: ((storeNavigation: StoreNavigation) -> Unit)? = null

  @Suppress("unused")
  fun detachTouchListener() {
    with(recyclerView) { removeOnItemTouchListener(itemTouchListener.value) }
  }

  init {
    recyclerView.adapter = adapter
    recyclerView.itemAnimator = null
    recyclerView.clipToPadding = true
    // This adds 13 dp of padding on the left and right, and clipToPadding keeps items from drawing
    // into it.
    recyclerView.setPadding(DensityUtils.dp(13f).toInt(), 0, DensityUtils.dp(13f).toInt(), 0)
  }

  @Suppress("unused")
  fun setupList() {
    with(recyclerView) {

      // Removing first stops repeated setupList calls from registering the listener twice, which
      // would fire listener twice for each tap.
      removeOnItemTouchListener(itemTouchListener.value)
      addOnItemTouchListener(itemTouchListener.value)

      layoutManager = GridLayoutManager(context, 4)
    }

    adapter.setNewData(storeNavigation)
  }

  private class Adapter(layoutId: Int) :
    BaseQuickAdapter<StoreNavigation, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, navigation: StoreNavigation) {

      helper.setText(ViewIds.store_item_navigation_name, navigation.name)
      Glide.with(mContext)
        .load(navigation.iconUrl)
        .apply(ImageOptions.centerCrop())
        .into(helper.getView<ImageView>(ViewIds.store_item_navigation_icon))
    }
  }
}
