package and.legendnovel.app.ui.discover.genre

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cover.CoverOptions
import image.ImageLoader
import app.bookstore.model.Genre
import options.ImageOptions
import transition.DrawableTransitions

class GenreAdapter : BaseQuickAdapter<Genre, BaseViewHolder>(R.layout.item_discover_genre) {
    override fun convert(helper: BaseViewHolder, item: Genre) {
        // The square placeholder shows while the cover loads, and no_cover2 replaces it when the
        // load fails.
        val placeholder = CoverOptions.placeholder(R.drawable.place_holder_square) as ImageOptions

        ImageLoader.with(helper.itemView.context)
            .load(item.cover)
            .apply(placeholder.error(R.drawable.no_cover2))
            .transition(DrawableTransitions.crossFade())
            .into(helper.getView<ImageView>(R.id.ivCover))

        helper.setText(R.id.tvCategory, item.name)
    }
}
