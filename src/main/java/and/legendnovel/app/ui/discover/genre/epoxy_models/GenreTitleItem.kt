/*
 * Epoxy model that shows a genre group's title through GenreTitleHolder's binding in the
 * item_genre_title layout.
 */
package and.legendnovel.app.ui.discover.genre.epoxy_models

import and.legendnovel.app.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.bookstore.model.NewGenreGroup

@EpoxyModelClass(layout = R.layout.item_genre_title)
abstract class GenreTitleItem : EpoxyModelWithHolder<GenreTitleHolder>() {

    /**
     * Must be set before Epoxy binds the model, or reading this lateinit throws.
     */
    @EpoxyAttribute
    lateinit var group: NewGenreGroup

    override fun bind(holder: GenreTitleHolder) {
        holder.bind.itemTitle.text = group.title
    }
}
