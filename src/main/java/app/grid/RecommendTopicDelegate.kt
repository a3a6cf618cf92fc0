/*
 * Shows a section that pairs one featured book with a row for each topic, using vlayout's
 * one-plus-N layout. Position 0 is the book cell, and position n maps to topics[n - 1]. The book
 * cell loads its cover twice: once sharp, and once blurred into a backdrop. Topic cells show a
 * cover and a name. Click codes 11 and 12 tell the two cell kinds apart.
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
import app.ui.composite.CompositeHandler
import app.ui.viewholder.TopicCoverViewHolder
import app.ui.viewholder.TopicViewHolder
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbetor.app.widget.BlurTransformation

class RecommendTopicDelegate(val recommend: StoreRecommend, val listener: RecommendClickListener) : BookDelegateAdapter() {
    /**
     * Ignores the position and always returns the first book, the only book this section shows.
     */
    override fun getItem(position: Int) = recommend.books[0]

    override fun getRecommendId() = recommend.id

    override fun getSpanCount() = recommend.spanCount

    /**
     * At most one book row plus every topic; for example, 3 books and 2 topics give 1 + 2 = 3
     * rows.
     */
    override fun getItemCount() = minOf(recommend.books.size, 1) + recommend.topics.size

    /**
     * Type 13 is the featured book and type 14 is a topic, matching the layouts chosen in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 13 else 14

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 13) {
            val itemView = inflater.inflate(R.layout.item_home_recommend_book_topic_book, parent, false)
            val holder = TopicViewHolder(itemView)
            // The book cell reports code 11 and each topic cell reports code 12.
            holder.itemView.setOnClickListener(MultiClickListener(11, this@RecommendTopicDelegate, holder))
            return holder
        } else {
            val itemView = inflater.inflate(R.layout.item_home_recommend_book_topic_topic, parent, false)
            val holder = TopicCoverViewHolder(itemView)
            holder.itemView.setOnClickListener(MultiClickListener(12, this@RecommendTopicDelegate, holder))
            return holder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        // Picks the branch by position, not by holder type, so the cast matches the type returned
        // for position 0 by getItemViewType.
        if (position == 0) {
            val topicHolder = holder as TopicViewHolder
            // Loads the sharp cover; the blurred copy below uses the same URL at a fixed 145x154
            // size.
            Glide.with(context).load(getItem(0).cover?.vert).error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(ImageOptions.options()).into(topicHolder.cover)
            // Blurred backdrop behind the cover
            Glide.with(context).load(getItem(0).cover?.vert).override(145, 154).transition(ImageOptions.options()).apply(RequestOptions().placeholder(R.color.white).error(R.drawable.default_cover).transform(BlurTransformation(context))).into(topicHolder.dim)
            topicHolder.name.text = getItem(0).name
        } else {
            val coverHolder = holder as TopicCoverViewHolder
            // position - 1 skips the book row, so position 1 reads topics[0]. The image is
            // requested at 170x51.
            Glide.with(context).load(recommend.topics[position - 1].cover).override(170, 51).transition(ImageOptions.options()).into(coverHolder.cover)
            coverHolder.name.text = recommend.topics[position - 1].name
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Lays out the first cell large, with the remaining cells beside it.
        val helper = OnePlusNLayoutHelper(3)
        DensityUtils.dpToPx(8.0f)
        helper.setBgColor(Color.WHITE)
        return helper
    }
}
