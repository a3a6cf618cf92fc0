/*
 * Caches six views of an item view: cover, name, description, author name, status and word count.
 * They are found once at construction so each bind can fill them directly. Every id must exist in
 * the inflated layout, since the non-null fields reject a missing view.
 */
package app.ui.viewholder

import and.legendnovel.app.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BookDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val authorName: TextView
    val cover: ImageView
    val desc: TextView
    val name: TextView
    val status: TextView

    val words: TextView

    init {
        this.cover = itemView.findViewById(R.id.store_item_book_cover)
        this.name = itemView.findViewById(R.id.store_item_book_name)
        this.desc = itemView.findViewById(R.id.store_item_book_desc)
        this.authorName = itemView.findViewById(R.id.store_item_book_author_name)
        this.status = itemView.findViewById(R.id.store_item_book_status)
        this.words = itemView.findViewById(R.id.store_item_book_words)
    }
}
