/*
 * Caches the item view's BannerView, looked up once at construction so binding needs no further
 * lookup.
 */
package app.ui.viewholder

import and.legendnovel.app.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import elritix.io.component.widget.BannerView

class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val banner: BannerView

    init {
        this.banner = itemView.findViewById(R.id.home_recommend_banner)
    }
}
