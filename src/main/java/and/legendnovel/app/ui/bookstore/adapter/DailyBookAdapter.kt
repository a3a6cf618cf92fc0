package and.legendnovel.app.ui.bookstore.adapter

import and.legendnovel.app.R
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.Book
import com.bumptech.glide.Glide

/**
 * Binds one book of the daily block (cover and name) into a view of cqsc_store_item_daily; the
 * block adds these views to its flow layout itself.
 */
class DailyBookAdapter(val context: Context) {

    fun bind(holder: DailyBookViewHolder, book: Book) {
        holder.name.text = book.name
        Glide.with(context).load(book.cover?.vert).placeholder(R.drawable.default_cover).into(holder.cover)
    }

    class DailyBookViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById<ImageView>(R.id.store_item_book_cover)!!
        val name: TextView = view.findViewById<TextView>(R.id.store_item_book_name)!!
    }
}
