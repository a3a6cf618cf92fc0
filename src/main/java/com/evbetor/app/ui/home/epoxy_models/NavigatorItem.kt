/*
 * Shows store navigation entries in a five-column grid, inside a RecyclerView held by a
 * nested-scroll host, with a name and a Glide-loaded icon in each cell. The owner sets
 * storeNavigation and then calls setupRecycler, which attaches the touch listener, sets the grid
 * and hands the list to the adapter. detachTouchListener removes that listener again.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageOptions
import app.bookstore.model.StoreNavigation
import app.dispatch.DensityUtils
import elritix.io.component.widget.NestedScrollableHost

class NavigatorItem(context: Context, attrs: AttributeSet?) :
    NestedScrollableHost(context, attrs) {

    lateinit var storeNavigation: List<StoreNavigation>
    var listener: ((StoreNavigation) -> Unit)? = null
    /**
     * Built with the host's own attributes, and given 13dp of left and right padding in init.
     */
    private val recyclerView = RecyclerView(context, attrs)
    private val adapter = Adapter(R.layout.cqsc_store_type_navigation)

    init {
        addView(recyclerView)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        recyclerView.clipToPadding = true
        recyclerView.setPadding(
            DensityUtils.dpToPx(13f).toInt(),
            0,
            DensityUtils.dpToPx(13f).toInt(),
            0
        )
    }

    private val itemTouchListener by lazy { NavigatorItemClickListener(this) }
    fun detachTouchListener() {
        recyclerView.removeOnItemTouchListener(itemTouchListener)
    }
    fun setupRecycler() {
        with(recyclerView) {
            // Removing the listener first keeps repeated setupRecycler calls from registering it
            // twice.
            removeOnItemTouchListener(itemTouchListener)
            addOnItemTouchListener(itemTouchListener)
            // With five spans, seven entries fill one row of five and a second row of two.
            layoutManager = GridLayoutManager(context, 5)
        }
        adapter.setNewData(storeNavigation)
    }


    class Adapter(layoutResId: Int) : BaseQuickAdapter<StoreNavigation, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, navigation: StoreNavigation) {
            helper.setText(R.id.store_item_navigation_name, navigation.name)
            // The icon view must be an ImageView, or this cast throws.
            Glide.with(mContext).load(navigation.icon).apply(ImageOptions.create())
                .into(helper.getView<View>(R.id.store_item_navigation_icon) as ImageView)
        }
    }
}
