/*
 * Turns a GenreData into one flat Epoxy list for a two-column grid: for each group, a full-width
 * title model, then a half-width model for each genre. While building, it fills two maps between
 * group indexes and adapter positions. Genre taps go to the one listener set through
 * setOnGenreItemClickedListener.
 */
package and.legendnovel.app.ui.discover.genre

import and.legendnovel.app.ui.discover.genre.epoxy_models.GenreNewItemModel
import and.legendnovel.app.ui.discover.genre.epoxy_models.GenreTitleItemModel_
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback
import app.bookstore.model.Genre
import app.bookstore.model.GenreData

class GenreController(val section: String? = "1") : TypedEpoxyController<GenreData>() {
    companion object {
        const val TAG = "DiscountController"
    }

    private var bookItemClickedListener: ((Genre) -> Unit)? = null

    override fun buildModels(data: GenreData) {
        // Adapter position of the next model; titles and items share one list
        var index2 = 0
        data.groups.forEachIndexed { index, d ->
            topMap[index] = index2
            topMap2[index2] = index
            index2++
            val titleItemModel = GenreTitleItemModel_()
                .id("genreTitleItem ${d.title} $index")
                .apply {
                    group(d)
                    // Span 2 fills both grid columns, so each title gets its own row, while items
                    // at span 1 sit two to a row.
                    spanSizeOverride(defaultSpanSize)
                }
            add(titleItemModel)
            d.items.forEachIndexed { itemIndex, e ->
                topMap2[index2] = index
                index2++
                val epoxyModel = GenreNewItemModel()
                    .withId("genreItem ${d.title} ${e.id} $index")
                    .genre(e)
                    .section(section!!.toInt())
                    .realPos(itemIndex)
                    .listener { genre ->
                        bookItemClickedListener?.invoke(genre)
                    }
                    .apply {
                        spanSizeOverride(spanSize2)
                    }
                add(epoxyModel)
            }
        }
    }

    private val defaultSpanSize = SpanSizeOverrideCallback { _, _, _ -> 2 }

    private val spanSize2 = SpanSizeOverrideCallback { _, _, _ -> 1 }

    /**
     * Maps a group index to the adapter position of that group's title.
     */
    val topMap = mutableMapOf<Int, Int>()
    /**
     * Maps the adapter position of every title and item to the index of the group it belongs to.
     */
    val topMap2 = mutableMapOf<Int, Int>()

    fun setOnGenreItemClickedListener(listener: ((Genre) -> Unit)?) {
        bookItemClickedListener = listener
    }
}
