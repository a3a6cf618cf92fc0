/*
 * Caches an item view's AppCompatImageView cover and name text, found once at construction. Both
 * ids must be in the inflated layout, or construction fails.
 */
package app.ui.viewholder

import and.legendnovel.app.R
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

class TopicCoverViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cover: AppCompatImageView
    val name: TextView

    init {
        this.cover = itemView.findViewById(R.id.store_item_book_topic_cover)
        this.name = itemView.findViewById(R.id.store_item_book_topic_name)
    }
}
