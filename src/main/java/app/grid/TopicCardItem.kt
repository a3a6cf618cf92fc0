package app.grid

import and.legendnovel.app.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.StoreRecommend
import app.ui.viewholder.TopicCoverViewHolder
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import image.ImageOptions
import router.AppNavigation
import router.UrlRouter

/**
 * A recommend page section (type 127) of topic cards, two to a row: each shows a topic's cover and
 * title and opens that topic.
 */
class TopicCardItem(val recommend: StoreRecommend, val listener: RecommendClickListener) : BookDelegateAdapter() {
    override fun getRecommendId() = recommend.id

    override fun getItemCount() = recommend.topics.size

    override fun getItemViewType(position: Int) = 18

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TopicCoverViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_recommend_book_topic_topic, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topic = recommend.topics[position]
        val coverHolder = holder as TopicCoverViewHolder
        Glide.with(holder.itemView.context).load(topic.cover).transition(ImageOptions.options()).into(coverHolder.cover)
        coverHolder.name.text = topic.title
        holder.itemView.setOnClickListener {
            UrlRouter.route(it.context, "${AppNavigation.scheme}://${UrlRouter.AUTHORITY}/topic/${topic.id}", "recommend", 8)
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper = GridLayoutHelper(2)
}
