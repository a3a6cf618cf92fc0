/*
 * Custom row view for one book in the store-more list. The item layout is inflated into this
 * FrameLayout the first time binding is read. bindData fills the views from book and sets a click
 * that hands book, recommend and sensorData to listener, so these lateinit fields must be set
 * before bindData runs. dispatchEvent maps integer visibility events onto the two visibility
 * callbacks.
 */
package and.legendnovel.app.ui.bookstore.storemore

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.StoreMoreItemWordsBinding
import app.bookstore.model.Book2
import app.bookstore.model.StoreRecommend
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.util.AppUtils
import image.ImageOptions
import java.util.Objects

class StoreMoreItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val EVENT_NONE = 0
    }

    /**
     * The first read inflates item_store_more_book and adds it to this view; later reads reuse the
     * same view.
     */
    private val binding: StoreMoreItemWordsBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_store_more_book, this, false)
        addView(view)
        StoreMoreItemWordsBinding.bind(view)
    }

    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var listener: ((Book2, StoreRecommend, ItemSensorData) -> Unit)? = null
    lateinit var book: Book2
    lateinit var sensorData: ItemSensorData
    lateinit var recommend: StoreRecommend
    @JvmField
    val pendingActions = ArrayDeque<Int>()

    /** Called by the model on each visibility change. */
    fun logView() = traceBinding()

    /**
     * Reading binding.root here makes sure the layout has been inflated.
     */
    fun traceBinding() {
        val root = binding.root
        System.identityHashCode(this)
        Objects.toString(root)
    }

    // States 3 and 4 drive the full visibility listener, 5 and 6 the partial one.
    fun dispatchEvent(event: Int) {
        // 3 reports false and 4 true to the full listener; 5 reports true and 6 false to the
        // partial one. Any other value, including EVENT_NONE, calls no listener. sensorData is
        // read only when the matching listener is set.
        when (event) {
            EVENT_NONE -> {
                // Unlike the other branches, this one reads rootView rather than binding, so it
                // does not inflate the layout.
                Objects.toString(rootView)
            }
            1 -> {
                Objects.toString(binding.root)
            }
            2 -> {
                Objects.toString(binding.root)
            }
            3 -> {
                fullVisibleChangeListener?.invoke(false, sensorData)
                Objects.toString(binding.root)
            }
            4 -> {
                fullVisibleChangeListener?.invoke(true, sensorData)
                Objects.toString(binding.root)
            }
            5 -> {
                visibleChangeListener?.invoke(true, sensorData)
                Objects.toString(binding.root)
            }
            6 -> {
                visibleChangeListener?.invoke(false, sensorData)
                Objects.toString(binding.root)
            }
        }
    }

    fun bindData() {
        binding.name.text = book.name
        binding.category.text = book.category + "•"
        binding.words.text = String.format(
            context.getString(R.string.detail_word_count),
            AppUtils.formatCount(book.wordCount)
        )
        binding.desc.text = book.desc
        val cover = book.cover

        // A null cover loads a null model, which Glide shows as the error drawable default_cover.
        Glide.with(binding.cover)
            .load(cover?.vert)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(ImageOptions.withCrossFade())
            .into(binding.cover)
        // Setting the click listener here replaces any earlier one, and the lambda reads book,
        // recommend and sensorData at click time, so a reused view reports the values last bound.
        setOnClickListener {
            listener?.invoke(book, recommend, sensorData)
        }
    }
}
