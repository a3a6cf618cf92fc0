/*
 * Builds the horizontal tab row, with one model for each genre group, given its index and the
 * currently selected index. setSelect stores a new index and rebuilds from the last list passed to
 * buildModels. Taps report the tapped position to the listener set through
 * setOnGenreItemClickedListener.
 */
package and.legendnovel.app.ui.discover.genre

import and.legendnovel.app.ui.discover.genre.epoxy_models.GenreTopItemModel
import com.airbnb.epoxy.TypedEpoxyController
import app.bookstore.model.NewGenreGroup

class GenreTopController : TypedEpoxyController<List<NewGenreGroup>>() {
    companion object {
        const val TAG = "GenreTopController"
    }

    private var topClickedListener: ((Int) -> Unit)? = null

    var selected = 0
    var list : List<NewGenreGroup>? = null

    override fun buildModels(data: List<NewGenreGroup>) {
        // Kept so setSelect can rebuild without new data.
        list = data
        data.forEachIndexed { index, d ->
            val topEpoxyModel = GenreTopItemModel()
                .withId("genreTopItem ${d.title}")
                .realPos(index)
                .selectPos(selected)
                .group(d)
                .listener { _, pos ->
                    topClickedListener?.invoke(pos)
                }

            add(topEpoxyModel)
        }
    }

    fun setOnGenreItemClickedListener(listener: ((Int) -> Unit)?) {
        topClickedListener = listener
    }

    fun setSelect(pos : Int) {
        selected = pos
        setData(list)
    }
}
