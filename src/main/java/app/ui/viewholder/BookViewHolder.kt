/*
 * Caches the cover, name, status and category views of an item view, found once at construction.
 * Each id must be present in the inflated layout, as the non-null fields reject a missing view.
 */
package app.ui.viewholder

import and.legendnovel.app.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BookViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val category: TextView
    val cover: ImageView
    val name: TextView

    val status: TextView

    init {
        this.cover = itemView.findViewById(R.id.store_item_book_cover)
        this.name = itemView.findViewById(R.id.store_item_book_name)
        this.status = itemView.findViewById(R.id.store_item_book_status)
        this.category = itemView.findViewById(R.id.store_item_book_category)
    }
}
