/*
 * Turns one recommendation and its book list into one Epoxy row model per book. setBooks stores
 * the section, copies the books into its own list and calls setData, which leads to buildModels.
 * Section 5 picks the audio row model, and every other value picks the regular one. Row clicks and
 * visibility changes are routed back through listeners set by the owner; any listener may be null
 * and is then ignored.
 */
package and.legendnovel.app.ui.bookstore.storemore

import com.airbnb.epoxy.Typed2EpoxyController
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import app.bookstore.model.Book2
import app.bookstore.model.StoreRecommend

class StoreMoreController : Typed2EpoxyController<StoreRecommend, List<Book2>>() {
    /**
     * Called with the visibility flag and the row's sensor data whenever a row's visibility
     * changes.
     */
    private var bookItemVisibleChangeListener: ((visible: Boolean, getData: ItemSensorData) -> Unit)? =
        null
    /**
     * Called with the recommend id, the visibility flag and the recommend index when a row's full
     * visibility changes.
     */
    private var bookItemFullVisibleChangeListener: ((id: String, visible: Boolean, position: Int) -> Unit)? =
        null

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    /**
     * Holds the controller's own copy of the books, cleared and refilled on each setBooks call.
     */
    private val totalBooks = arrayListOf<Book2>()

    private fun onItemClicked(
        data: Any? = null,
        maleEntrance: String? = null,
        sensorData: ItemSensorData? = null
    ) {
        // The constant 1 goes first; the only caller leaves maleEntrance null.
        epoxyOnItemClickListener?.onClick(1, data, maleEntrance, sensorData)
    }

    /**
     * Read by buildModels to choose the row model; it is -1 until setBooks runs.
     */
    private var mSection = -1
    private fun onItemFullVisibleChangeListener(
        id: String,
        visible: Boolean,
        position: Int
    ) {
        bookItemFullVisibleChangeListener?.invoke(id,visible,position)
    }

    private fun onItemVisibleChangeListener(visible: Boolean, getData: ItemSensorData) {
        bookItemVisibleChangeListener?.invoke(visible,getData)
    }

    fun setBooks(recommend: StoreRecommend, books: List<Book2>, section: Int) {
        // The section is stored before setData because building models reads it.
        this.mSection = section
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(recommend, totalBooks)
    }

    fun setOnBookItemFullVisibleChangeListener(listener: ((id: String, visible: Boolean, position: Int) -> Unit)?) {
        this.bookItemFullVisibleChangeListener = listener
    }

    fun setOnBookItemVisibleChangeListener(listener: ((visible: Boolean, getData: ItemSensorData) -> Unit)?) {
        this.bookItemVisibleChangeListener = listener
    }

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }

    override fun buildModels(d: StoreRecommend?, data: List<Book2>) {
        // Nothing is built while the recommendation is null.
        d?.let { recommend ->
            var pos = 0
            data.forEachIndexed { _, book ->
                when (mSection) {
                    // audiobook section
                    5 -> {
                        StoreMoreItemAudioModel().apply {
                            // Ids come from the book id, so Epoxy can match each row to its
                            // earlier model on rebuild.
                            id("storeMoreItemAudio ${book.id}")
                            book(book)
                            realPos(pos)
                            recommend(recommend)
                            // Gets the book id string, the constant 0, this row's pos, the list
                            // size and the recommend id; the third of ten books gets pos 2 and
                            // size 10.
                            sensorData(
                                ItemSensorData(
                                    book.id.toString(),
                                    0,
                                    pos,
                                    data.size,
                                    recommend.recommendId.toString()
                                )
                            )
                            // A click passes on the model and data as a Pair, together with the
                            // row's sensor data.
                            listener { model, data, itemSensorData ->
                                onItemClicked(model to data, sensorData = itemSensorData)
                            }
                            visibleChangeListener { visible, getData ->
                                onItemVisibleChangeListener(
                                    visible,
                                    getData
                                )
                            }
                            // Reports the sensor data's recommend id and recommendIndex, using 0
                            // when the index is null, rather than the book id.
                            fullVisibleChangeListener { visible, getData ->
                                onItemFullVisibleChangeListener(
                                    getData.recommendId.toString(),
                                    visible,
                                    getData.recommendIndex ?: 0
                                )
                            }
                        }.addTo(this@StoreMoreController)
                    }
                    else -> {
                        // Same wiring as the audio row, with a different model class and id
                        // prefix.
                        StoreMoreItemModel().apply {
                            id("storeMoreItem ${book.id}")
                            book(book)
                            realPos(pos)
                            recommend(recommend)
                            sensorData(
                                ItemSensorData(
                                    book.id.toString(),
                                    0,
                                    pos,
                                    data.size,
                                    recommend.recommendId.toString()
                                )
                            )
                            listener { model, data, itemSensorData ->
                                onItemClicked(model to data, sensorData = itemSensorData)
                            }
                            visibleChangeListener { visible, getData ->
                                onItemVisibleChangeListener(
                                    visible,
                                    getData
                                )
                            }
                            fullVisibleChangeListener { visible, getData ->
                                onItemFullVisibleChangeListener(
                                    getData.recommendId.toString(),
                                    visible,
                                    getData.recommendIndex ?: 0
                                )
                            }
                        }.addTo(this@StoreMoreController)
                    }
                }
                // pos rises by one per book in both branches, so it always equals the list index.
                pos++
            }
        }
    }

    companion object {
        const val TAG = "SearchResultController"
    }
}
