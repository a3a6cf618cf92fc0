/*
 * Builds a row view for one audio book in the store-more list. The row's layout is inflated the
 * first time binding is read. Once book, recommend and sensorData are set, dataInit fills in the
 * name, category, intro, status and cover, and installs a type-1 ItemClickListener so that clicks
 * reach listener. onVisibilityEvent turns integer visibility codes into calls on the two
 * visibility listeners, passing sensorData.
 */
package and.legendnovel.app.ui.bookstore.storemore

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.StoreMoreItemStatusBinding
import com.bumptech.glide.Glide
import com.evbetor.app.ui.home.ItemSensorData
import image.ImageOptions
import app.bookstore.model.Book2
import app.bookstore.model.StoreRecommend
import java.util.Objects
import kotlin.collections.ArrayDeque

class StoreMoreItemAudio(
    context: Context
) : FrameLayout(context) {
    /**
     * The view is inflated with attachToRoot false and then added by hand, so the layout becomes
     * this FrameLayout's child. This happens on the first read of binding, not in the constructor.
     */
    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.item_store_more_book_audio, this, false)
        this.addView(root)
        StoreMoreItemStatusBinding.bind(root)
    }

    /** Called by the model once its props are set on this view. */
    fun bindBook() = dataInit()

    fun dumpRoot() {
        val root = binding.root
        System.identityHashCode(this)
        Objects.toString(root)
    }

    @JvmField
    val items = ArrayDeque<Any>()

    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    /**
     * Codes 3 and 4 report full visibility lost and gained. Codes 5 and 6 report visibility gained
     * and lost. Codes 0 to 2, and any other code, call no listener. Codes 3 to 6 read sensorData,
     * so it must be set first.
     */
    fun onVisibilityEvent(event: Int) {
        when (event) {
            0 -> {
                Objects.toString(this.rootView)
            }
            1 -> {
                Objects.toString(this.binding.root)
            }
            2 -> {
                Objects.toString(this.binding.root)
            }
            3 -> {
                fullVisibleChangeListener?.invoke(false, sensorData)
                Objects.toString(this.binding.root)
            }
            4 -> {
                fullVisibleChangeListener?.invoke(true, sensorData)
                Objects.toString(this.binding.root)
            }
            5 -> {
                visibleChangeListener?.invoke(true, sensorData)
                Objects.toString(this.binding.root)
            }
            6 -> {
                visibleChangeListener?.invoke(false, sensorData)
                Objects.toString(this.binding.root)
            }
        }
    }

    var listener: ((Book2, StoreRecommend, ItemSensorData) -> Unit)? = null

    /**
     * book, recommend and sensorData must all be assigned before dataInit runs or the row is
     * clicked. Otherwise, reading them throws UninitializedPropertyAccessException.
     */
    lateinit var book: Book2

    lateinit var recommend: StoreRecommend

    lateinit var sensorData: ItemSensorData

    fun dataInit() {
        val name = binding.name
        name.text = book.name

        val category = binding.category
        // The bullet is appended directly, so category "Fantasy" shows as "Fantasy•".
        category.text = book.category + "•"

        val desc = binding.desc
        desc.text = book.intro


        // Status 2 selects the finished label, and every other status value selects the publishing
        // label.
        val status = binding.status
        status.text = context.getString(
            if (book.status == 2)
                R.string.book_finished_briefness else R.string.book_publishing_briefness
        )

        val cover = binding.cover
        // The vertical cover is loaded with place_holder_cover shown while it loads, and
        // default_cover shown if the load fails.
        Glide.with(cover)
            .load(book.cover?.vert)
            .apply(
                com.evbetor.app.util.SharedHelpers.placeholderOptions(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .transition(ImageOptions.transition())
            .into(cover)

        // Type 1 makes ItemClickListener cast this view to StoreMoreItemAudio. Calling dataInit
        // again replaces the earlier click listener.
        this.setOnClickListener(ItemClickListener(this, 1))
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
