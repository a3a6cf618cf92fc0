/*
 * Caches an item view's cover, a second image view named dim, and the name text, all found once at
 * construction. Each id must exist in the layout, since the fields are non-null.
 */
package app.ui.viewholder

import and.legendnovel.app.R
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

class TopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cover: AppCompatImageView
    val dim: AppCompatImageView
    val name: TextView

    init {
        this.dim = itemView.findViewById(R.id.store_item_book_topic_dim)
        this.cover = itemView.findViewById(R.id.store_item_book_topic_cover)
        this.name = itemView.findViewById(R.id.store_item_book_topic_name)
    }
}
