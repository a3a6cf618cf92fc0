/*
 * Caches an item view's AppCompatImageView cover and name text, looked up once at construction so
 * binding needs no further lookups.
 */
package app.ui.viewholder

import and.legendnovel.app.R
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

class TopicBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cover: AppCompatImageView
    val name: TextView

    init {
        this.cover = itemView.findViewById(R.id.store_item_topic_banner_cover)
        this.name = itemView.findViewById(R.id.store_item_topic_banner_name)
    }
}
