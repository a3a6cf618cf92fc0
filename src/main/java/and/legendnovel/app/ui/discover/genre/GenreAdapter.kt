/*
 * Fills one item_discover_genre cell for each Genre. Glide loads the cover with a square
 * placeholder and a no-cover image on failure, then crossfades it in. The genre's name is set as
 * the category text.
 */
package and.legendnovel.app.ui.discover.genre

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import and.legendnovel.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.bookstore.model.Genre

class GenreAdapter : BaseQuickAdapter<Genre, BaseViewHolder>(R.layout.item_discover_genre) {
    override fun convert(helper: BaseViewHolder, item: Genre) {
        // A new RequestOptions is built for each bound row, and apply adds error() to it, so no
        // options object is shared between rows.
        val placeholder = RequestOptions().placeholder(R.drawable.place_holder_square)

        Glide.with(helper.itemView.context)
            .load(item.cover)
            .apply(placeholder.error(R.drawable.no_cover2))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(helper.getView<ImageView>(R.id.ivCover))

        helper.setText(R.id.tvCategory, item.name)
    }
}
