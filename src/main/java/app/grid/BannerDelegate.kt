/*
 * Adds a banner carousel to the home list as one block of a vlayout DelegateAdapter. The block
 * holds a single cell, or nothing when the recommend has no banners. Banner data and the click
 * listener are attached once, when the holder is created, so binding does no work. The layout
 * helper gives that one cell a white background and padding.
 */
package app.grid

import and.legendnovel.app.R
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.StoreRecommend
import app.dispatch.DensityUtils
import app.listener.BannerItemClickListener
import app.ui.viewholder.BannerViewHolder
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.evbetor.app.ui.home.epoxy_models.BannerOrTopicHolder

class BannerDelegate(val banner: StoreRecommend, listener: RecommendClickListener) : BookDelegateAdapter() {
    /**
     * Returning 0 for an empty banner list hides the block, so the view holder is never created
     * for it.
     */
    override fun getItemCount() = if (banner.banners.isNotEmpty()) 1 else 0

    override fun getItemViewType(position: Int) = 6

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val itemView = LayoutInflater.from(context).inflate(R.layout.cqsc_home_recommend_banner, parent, false)
        val holder = BannerViewHolder(itemView)
        // Clicks are reported with code 11 together with this delegate, for the listener to act
        // on.
        holder.banner.setOnItemClickListener(BannerItemClickListener(11, context, this@BannerDelegate))
        // This is the only place the carousel gets its pages; onBindViewHolder is empty, so a
        // holder keeps showing the list it was created with.
        holder.banner.setData(banner.banners.map { BannerOrTopicHolder(it) })
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun onCreateLayoutHelper(): LayoutHelper {
        val helper = SingleLayoutHelper()
        val lr = DensityUtils.dpToPx(8.0f).toInt()
        val tb = DensityUtils.dpToPx(6.0f).toInt()
        helper.setBgColor(Color.WHITE)
        // With lr = 8dp and tb = 6dp, the padding is 16dp on the left and right and 6dp on the top
        // and bottom.
        helper.setPadding(lr * 2, tb, lr * 2, tb)
        return helper
    }
}
