/*
 * Shows one book as an Epoxy list row with its name, description, finished or publishing status, a
 * shortened word count, category and vertical cover, and reports taps and visibility changes.
 * useProps runs once the props are set, and its first use of binding inflates the row layout. The
 * tap and visibility listeners all receive the same sensorData. book and sensorData are lateinit,
 * so useProps or a visibility or click callback that runs before they are assigned throws.
 */
package com.dalravik.app.home.model_helpers

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.StoreBookDetailBinding
import app.bookstore.model.Book2
import app.resources.AudioStrings
import app.resources.DrawableResourceIds
import app.resources.LayoutResource
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.dalravik.app.home.ItemSensorData
import com.bumptech.glide.Glide
import image.ImageOptions
import java.text.DecimalFormat

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BookLikeListItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Must be assigned before useProps runs; a click reads it when the click happens, not when it
     * is bound.
     */
    lateinit var book: Book2

    lateinit var sensorData: ItemSensorData

    private var isLast = false

    /**
     * Invoked on a tap anywhere on the root view, with the current book and sensorData.
     */
    var listener: ((Book2, ItemSensorData) -> Unit)? = null
    /**
     * Called with true for state 5 and with false for state 6.
     */
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    /**
     * Called with true for state 4 and with false for state 3.
     */
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    fun isLast(isLast: Boolean) {
        this.isLast = isLast
    }

    fun onVisibilityChanged(ratioX: Float, ratioY: Float, x: Int, y: Int) {
        // Reading the book fails if it has not been set yet
        book.name
        book.id
        System.identityHashCode(this)
    }

    fun onVisibilityStateChanged(state: Int) {
        // States 0 to 2 only read the book. States 3 to 6 call a listener first, then read the
        // book. Any other value does nothing.
        when (state) {
            0 -> {
                book.name
                book.id
            }
            1 -> {
                book.name
                book.id
            }
            2 -> {
                book.name
                book.id
            }
            3 -> {
                fullVisibleChangeListener?.invoke(false, sensorData)
                book.name
                book.id
            }
            4 -> {
                fullVisibleChangeListener?.invoke(true, sensorData)
                book.name
                book.id
            }
            5 -> {
                visibleChangeListener?.invoke(true, sensorData)
                book.name
                book.id
            }
            6 -> {
                visibleChangeListener?.invoke(false, sensorData)
                book.name
                book.id
            }
        }
    }

    private var position = 0
    fun realPos(position: Int) {
        this.position = position
    }

    @SuppressLint("ClickableViewAccessibility")
    @AfterPropsSet
    fun useProps() {
        binding.bookName.text = book.name
        binding.bookDesc.text = book.description
        // Only status 2 gives the finished text; any other value gives the publishing text.
        binding.bookStatus.text = if (book.status == 2)
            binding.bookStatus.context.getString(AudioStrings.audio_book_finished_briefness)
        else
            binding.bookStatus.context.getString(AudioStrings.audio_book_publishing_briefness)
        binding.bookWords.text = String.format(
            binding.root.context.getString(AudioStrings.audio_detail_word_count),
            book.wordCount.run {
                if (this >= 10000) {
                    DecimalFormat("####.#").format(this.toFloat() / 10000)
                        .replaceFirst("\\.[0]+$".toRegex(), "") + "万"
                } else if (this >= 1000) {
                    DecimalFormat("####.#").format(this.toFloat() / 1000) + "千"
                } else {
                    "${this}"
                }
            })
        binding.category.text = book.category
        // Shows the placeholder while the cover loads and the default cover if loading fails.
        Glide.with(binding.bookCover)
            .load(book.cover?.vert?:"")
            .placeholder(DrawableResourceIds.audio_place_holder_cover)
            .error(DrawableResourceIds.audio_default_cover)
            .apply(ImageOptions.create())
            .into(binding.bookCover)
        binding.root.setOnClickListener {
            listener?.invoke(book, sensorData)
        }
    }

    @OnViewRecycled
    fun clear(){
    }

    /**
     * The layout is inflated with attachToRoot set to false and then added by hand, so it is added
     * only once, on first access.
     */
    private val binding: StoreBookDetailBinding by lazy {
        StoreBookDetailBinding.bind(
            LayoutInflater.from(context).inflate(
                LayoutResource.audio_store_type_like_list,
                this,
                false
            ).apply { addView(this) })
    }

    companion object {
        const val TAG = "BookLikeListItem"
    }
}
