/*
 * Row view for one SearchBook, generated into an Epoxy model. The binding lazily inflates
 * cqsc_item_search_result into this FrameLayout the first time it is accessed. bind runs after all
 * props are set and fills the text, cover and click handler. Visibility callbacks pass
 * partial-impression changes with sensorData to visibleChangeListener. Because book and sensorData
 * are lateinit, both must be set before bind or a partial-impression callback reads them.
 */
package com.evbetor.app.ui.search

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnVisibilityStateChanged
import com.airbnb.epoxy.VisibilityState
import com.bumptech.glide.Glide
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.util.AppUtils
import app.bookstore.model.SearchBook
import image.ImageOptions
import java.util.Objects
import app.binding.SearchBookItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SearchResultItem @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {
    /**
     * The layout is inflated with attachToRoot false and then added by hand, so its root becomes
     * this frame's single child. Whichever of bind or onEvent touches the binding first triggers
     * the inflation.
     */
    private val binding: SearchBookItemBinding by lazy {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.cqsc_item_search_result, this, false)
        addView(root)
        SearchBookItemBinding.bind(root)
    }

    fun logBindingIdentity() {
        val root = binding.root
        System.identityHashCode(this)
        Objects.toString(root)
    }

    /**
     * DoNotHash props are left out of the model's hash, so changing only these values does not by
     * itself make Epoxy treat the row as changed.
     */
    @set:ModelProp(options = [ModelProp.Option.DoNotHash])
    lateinit var book: SearchBook

    @ModelProp(options = [ModelProp.Option.DoNotHash])
    @JvmField
    var position: Int = 0

    @JvmField
    val items: ArrayDeque<Any> = ArrayDeque()

    @set:ModelProp(options = [ModelProp.Option.DoNotHash])
    var listener: ((SearchBook, Int) -> Unit)? = null

    @set:ModelProp(options = [ModelProp.Option.DoNotHash])
    lateinit var sensorData: ItemSensorData

    @set:ModelProp(options = [ModelProp.Option.DoNotHash])
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    /**
     * Epoxy calls this with the row's visibility state. Only the two partial-impression states
     * reach visibleChangeListener: true on entering and false on leaving.
     */
    @OnVisibilityStateChanged
    fun onEvent(state: Int) {

        when (state) {
            VisibilityState.VISIBLE -> {
                Objects.toString(rootView)

            }

            VisibilityState.INVISIBLE -> {
                Objects.toString(binding.root)
            }

            VisibilityState.FOCUSED_VISIBLE -> {
                Objects.toString(binding.root)
            }

            VisibilityState.UNFOCUSED_VISIBLE -> {
                Objects.toString(binding.root)
            }

            VisibilityState.FULL_IMPRESSION_VISIBLE -> {
                Objects.toString(binding.root)
            }

            // Partial impressions are reported to the visibility listener.
            VisibilityState.PARTIAL_IMPRESSION_VISIBLE -> {
                visibleChangeListener?.invoke(true, sensorData)
                Objects.toString(binding.root)
            }

            // Leaving partial impression reports false with the same sensorData, so a listener
            // receives paired true and false events for one row.
            VisibilityState.PARTIAL_IMPRESSION_INVISIBLE -> {
                visibleChangeListener?.invoke(false, sensorData)
                Objects.toString(binding.root)
            }
        }
    }

    @AfterPropsSet
    fun bind() {
        with(binding) {
            itemSearchResultTitle.text = book.name
            itemSearchResultDesc.text = book.intro
            itemSearchResultCategory.text = "${book.category}•"
            itemSearchBookWords.text =
                String.format(
                    context.getString(R.string.detail_word_count),
                    AppUtils.formatCount(book.wordCount)
                )
            // Only status 1 shows the publishing label, and every other value shows finished, so
            // this row reads status differently from SearchRecommendAdapter.
            itemSearchResultStatus.text = "${context.getString(if (book.status == 1) R.string.book_publishing_briefness else R.string.book_finished_briefness)}•"
            // Glide is scoped to the cover view, so the request follows that view's lifecycle.
            // Calling into() on the same view replaces any earlier request when the row is
            // rebound.
            Glide.with(itemSearchResultCover)
                .load(book.cover?.vert)
                .apply(com.evbetor.app.util.SharedHelpers.placeholderOptions(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                .transition(ImageOptions.defaultTransition())
                .into(binding.itemSearchResultCover)
        }
        // The handler reads book and position when the click happens, so after a rebind it reports
        // the new props without registering a new listener.
        setOnClickListener { listener?.invoke(book, position) }
    }

    companion object {
        const val defaultEvent: Int = 0
    }

}
