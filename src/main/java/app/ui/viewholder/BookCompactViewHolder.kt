/*
 * Caches an item view's cover image and name text, found once at construction so binding sets them
 * without repeated lookups.
 */
package app.ui.viewholder

import and.legendnovel.app.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BookCompactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cover: ImageView

    val name: TextView

    init {
        this.cover = itemView.findViewById(R.id.store_item_book_cover)
        this.name = itemView.findViewById(R.id.store_item_book_name)
    }
}
