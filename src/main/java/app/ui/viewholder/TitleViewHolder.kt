/*
 * Caches an item view's name and hint text views, its IconTextView and its LimitChronometer, found
 * once at construction. Each id must be in the inflated layout, since the non-null fields reject a
 * missing view.
 */
package app.ui.viewholder

import and.legendnovel.app.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.ui.bookstore.widget.LimitChronometer
import elritix.io.component.widget.IconTextView

class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val chronometer: LimitChronometer
    val hint: TextView
    val more: IconTextView
    val name: TextView

    init {
        this.name = itemView.findViewById(R.id.store_item_title_name)
        this.hint = itemView.findViewById(R.id.store_item_title_hint)
        this.more = itemView.findViewById(R.id.store_item_title_more)
        this.chronometer = itemView.findViewById(R.id.store_item_title_chronometer)
    }
}
