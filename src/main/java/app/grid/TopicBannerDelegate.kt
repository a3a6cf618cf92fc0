/*
 * Shows every topic of a recommend as an image-and-name tile in a two-column grid. There is one
 * tile per topic, and positions index the topics directly. Each tile reports click code 17.
 * Spacing is worked out from a 4dp unit.
 */
package app.grid

import and.legendnovel.app.R
import and.legendnovel.app.ui.coupon.MultiClickListener
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.StoreRecommend
import app.dispatch.DensityUtils
import image.ImageOptions
import app.ui.viewholder.TopicBannerViewHolder
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide

class TopicBannerDelegate(val recommend: StoreRecommend, val listener: RecommendClickListener) : BookDelegateAdapter() {
    override fun getRecommendId() = recommend.id

    override fun getSpanCount() = recommend.spanCount

    /**
     * A recommend with no topics gives 0 tiles, so the block is hidden.
     */
    override fun getItemCount() = recommend.topics.size

    override fun getItemViewType(position: Int) = 12

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cqsc_store_item_topic_banner, parent, false)
        val holder = TopicBannerViewHolder(itemView)
        // Every tile sends code 17 along with this delegate and its holder.
        holder.itemView.setOnClickListener(MultiClickListener(17, this@TopicBannerDelegate, holder))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        // Binds only TopicBannerViewHolder, the single holder type this delegate creates.
        if (holder is TopicBannerViewHolder) {
            val topic = recommend.topics[position]
            Glide.with(context).load(topic.cover).transition(ImageOptions.options()).into(holder.cover)
            holder.name.text = topic.name
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val helper = GridLayoutHelper(2)
        val lr = DensityUtils.dpToPx(4f).toInt()
        // With lr = 4dp, the padding is 20dp at the sides and 4dp at the top and bottom. Both gaps
        // are also 4dp.
        helper.setPadding(lr * 5, lr, lr * 5, lr)
        helper.setHGap(lr)
        helper.setVGap(lr)
        helper.setAutoExpand(false)
        helper.setSpanSizeLookup(SingleSpanSizeLookup())
        helper.setBgColor(Color.WHITE)
        return helper
    }
}
