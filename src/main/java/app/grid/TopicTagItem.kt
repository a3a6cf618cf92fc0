package app.grid

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.StoreRecommend
import app.dispatch.DensityUtils
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import router.AppNavigation
import router.UrlRouter

/**
 * A recommend page section (type 128) of topic tags, three to a row: each shows a topic's title
 * and opens that topic.
 */
class TopicTagItem(val recommend: StoreRecommend, val listener: RecommendClickListener) : BookDelegateAdapter() {
    override fun getRecommendId() = recommend.id

    override fun getItemCount() = recommend.topics.size

    override fun getItemViewType(position: Int) = 19

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val tag = TextView(parent.context).apply {
            val pad = DensityUtils.dpToPx(8f).toInt()
            setPadding(pad, pad, pad, pad)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(Color.parseColor("#333333"))
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(tag) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topic = recommend.topics[position]
        (holder.itemView as TextView).text = "#${topic.title}"
        holder.itemView.setOnClickListener {
            UrlRouter.route(it.context, "${AppNavigation.scheme}://${UrlRouter.AUTHORITY}/topic/${topic.id}", "recommend", 8)
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper = GridLayoutHelper(3)
}
