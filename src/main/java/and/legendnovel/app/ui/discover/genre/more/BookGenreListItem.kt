/*
 * Renders one non-audio book row from a SearchBook into an inflated search-result layout and
 * reports its visibility changes. The caller assigns book before calling bindData or
 * dispatchVisibilityChange, since both read that lateinit property. bindData fills the cover,
 * title, intro, word count and status, then sets a ClickRouter built with code 5 as the click
 * handler.
 */
package and.legendnovel.app.ui.discover.genre.more

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.folder.ClickRouter
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.SearchBookItemBinding
import com.bumptech.glide.Glide
import com.evbetor.app.util.AppUtils
import image.ImageOptions
import app.bookstore.model.SearchBook

class BookGenreListItem @JvmOverloads constructor(context: Context) : FrameLayout(
    context,
    null,
    0
) {
    /**
     * The layout is inflated with attachToRoot false and then added by hand, so it joins this
     * FrameLayout once, the first time the property is read.
     */
    private val binding: SearchBookItemBinding by lazy {
        SearchBookItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.cqsc_item_search_result, this, false)
        ).also { addView(it.root) }
    }
    var listener: ((SearchBook) -> Unit)? = null
    /**
     * Must be assigned before bindData or dispatchVisibilityChange; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var book: SearchBook
    /**
     * Receives true or false together with the current book; while it is null, visibility events
     * do nothing.
     */
    var visibleChangeListener: ((Boolean, SearchBook) -> Unit)? = null

    fun logState() {
        // Touching the binding inflates the layout on first use.
        binding.root
    }

    /**
     * Any value other than 5 or 6 matches no branch and has no effect.
     */
    fun dispatchVisibilityChange(visibilityType: Int) {
        // Types 5 and 6 report the item as shown and hidden.
        when (visibilityType) {
            5 -> {
                visibleChangeListener?.invoke(true, book)
            }

            6 -> {
                visibleChangeListener?.invoke(false, book)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData() {
        // A null cover or vert falls back to an empty-string model; the placeholder shows while
        // loading and default_cover on failure.
        Glide.with(binding.itemSearchResultCover)
            .load(book.cover?.vert ?: "")
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .apply(ImageOptions.defaults())
            .into(binding.itemSearchResultCover)
        binding.itemSearchResultTitle.text = book.name
        binding.itemSearchResultDesc.text = book.intro.trim()
        // Only a count above zero shows the label, but the text is filled either way.
        binding.itemSearchBookWords.visibility = if (book.wordCount > 0) View.VISIBLE else View.GONE
        binding.itemSearchBookWords.text =
            String.format(
                context.getString(R.string.detail_word_count),
                AppUtils.formatCount(book.wordCount)
            )
        // Status 2 selects the finished label, and every other value, unknown ones included, shows
        // the publishing label; both end with a bullet.
        if (book.status == 2) {
            binding.itemSearchResultStatus.text = context.getString(R.string.book_finished_briefness) + "•"
        } else {
            binding.itemSearchResultStatus.text = context.getString(R.string.book_publishing_briefness) + "•"
        }

        setOnClickListener(ClickRouter(this, 5))
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
