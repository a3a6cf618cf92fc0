/*
 * Frame layout that displays one search result book and reports clicks and visibility changes
 * through optional callbacks. Its child layout is inflated and attached the first time binding is
 * read, which bindBook, debugBinding and most dispatchEvent codes do. Callers set book, and
 * sensorData before visibility events, then call bindBook. bindBook fills the texts, the audio
 * icon and the cover, and installs the click handler.
 */
package com.dalravik.app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalravik.app.home.ItemSensorData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.binding2.SearchResultItemBinding
import image.ImageOptions
import kotlin.collections.ArrayList as p
import app.resources.AudioStrings
import app.resources.DrawableResourceIds
import app.resources.LayoutResource
import app.bookstore.model.SearchBook
import java.util.Objects

class AudioSearchResultItem @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {
    /**
     * Runs once, on first access: it inflates the row without attaching it, adds it as this view's
     * only child, and binds it.
     */
    private val bindingLazy: Lazy<SearchResultItemBinding> = lazy {
        val view = LayoutInflater.from(context)
            .inflate(LayoutResource.audio_cqsc_item_search_result, this, false)
        addView(view)
        SearchResultItemBinding.bind(view)
    }

    private val binding: SearchResultItemBinding by bindingLazy
    /**
     * Must be set before bindBook, or reading it throws.
     */
    lateinit var book: SearchBook
    var listener: ((SearchBook, position: Int) -> Unit)? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    @JvmField var position: Int = 0
    /**
     * Read only when visibleChangeListener is set. In that case it must already be set when event
     * 5 or 6 arrives.
     */
    lateinit var sensorData: ItemSensorData
    @JvmField val items = p<Any>()

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Reading binding.root forces the lazy inflation if it has not yet happened. The hash and
     * string results are thrown away.
     */
    fun debugBinding() {
        val root = binding.root
        System.identityHashCode(this)
        Objects.toString(root)
    }

    /**
     * 派发事件
     */
    fun dispatchEvent(event: Int) {
        // Codes 1 to 4 only force inflation through binding. Code 0 reads rootView without
        // inflating, and any code outside 0 to 6 does nothing.
        when (event) {
            0 -> {
                Objects.toString(rootView)
            }

            1 -> {
                Objects.toString(binding.root)
            }

            2 -> {
                Objects.toString(binding.root)
            }

            3 -> {
                Objects.toString(binding.root)
            }

            4 -> {
                Objects.toString(binding.root)
            }

            // 5 and 6 report the item becoming visible or hidden
            5 -> {
                // The arguments of a safe call are evaluated only when the listener is not null,
                // so sensorData is not read without a listener.
                visibleChangeListener?.invoke(true, sensorData)
                Objects.toString(binding.root)
            }

            6 -> {
                visibleChangeListener?.invoke(false, sensorData)
                Objects.toString(binding.root)
            }
        }
    }

    fun bindBook() {
        book.let { it ->
            binding.title.text = it.title
            binding.desc.text = it.desc
            binding.category.text = it.author  + "•"
            binding.status.text = run {
                // Status 1 shows the publishing label, and every other value shows finished.
                if (book.status == 1) {
                    context.getString(AudioStrings.audio_book_publishing_briefness)
                } else {
                    context.getString(AudioStrings.audio_book_finished_briefness)
                }
            }
            // the audio icon is shown only for books of type 5
            binding.audioIcon.visibility =
                if (it.type == 5) View.VISIBLE else View.GONE
            // The request is tied to the cover view. A null cover URL is passed as is.
            Glide.with(binding.cover)
                .load(it.cover?.vert)
                .apply(RequestOptions()
                    .placeholder(DrawableResourceIds.audio_place_holder_cover)
                    .error(DrawableResourceIds.audio_default_cover))
                .transition(ImageOptions.defaultTransition())
                .into(binding.cover)
        }
        // Replaces any earlier click handler. It reads book and position when clicked, so later
        // changes to them take effect without rebinding.
        setOnClickListener { listener?.invoke(this@AudioSearchResultItem.book, position) }
    }
}
