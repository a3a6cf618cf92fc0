/*
 * Renders one audio book row into its own search-result layout, adding a category line and
 * dropping the word count that the non-audio row shows. The book property must be set before
 * bindData or dispatchVisibilityChange. bindData loads the cover through Glide, fills title,
 * category, intro and status, and sets a ClickRouter built with code 6 as the click handler.
 */
package and.legendnovel.app.ui.discover.genre.more

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.folder.ClickRouter
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.SearchResultItemBinding
import com.bumptech.glide.Glide
import image.ImageOptions
import app.bookstore.model.SearchBook

class BookGenreListItemAudio @JvmOverloads constructor(context: Context) : FrameLayout(
    context,
    null,
    0
) {
    /**
     * Inflated lazily and attached to this frame once, the first time it is read.
     */
    private val binding: SearchResultItemBinding by lazy {
        SearchResultItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.cqsc_item_search_result_audio, this, false)
        ).also { addView(it.root) }
    }
    var listener: ((SearchBook) -> Unit)? = null
    /**
     * Lateinit, so reading it before assignment throws.
     */
    lateinit var book: SearchBook
    var visibleChangeListener: ((Boolean, SearchBook) -> Unit)? = null

    fun logState() {
        // Touching the binding inflates the layout on first use.
        binding.root
    }

    /**
     * Values other than 5 and 6 do nothing.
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
        // A null cover or vert becomes an empty-string model, and default_cover is shown when the
        // load fails.
        Glide.with(binding.itemSearchResultCover)
            .load(book.cover?.vert ?: "")
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .apply(ImageOptions.defaults())
            .into(binding.itemSearchResultCover)
        binding.itemSearchResultTitle.text = book.name
        // Here the bullet follows the category, while the status label below carries none; if
        // category is null, the template writes the word null.
        binding.itemSearchResultCategory.text = "${book.category}•"
        binding.itemSearchResultDesc.text = book.intro.trim()


        // Status 2 means finished, and any other status shows the publishing label.
        if (book.status == 2) {
            binding.itemSearchResultStatus.text =
                context.getString(R.string.book_finished_briefness)
        } else {
            binding.itemSearchResultStatus.text =
                context.getString(R.string.book_publishing_briefness)
        }

        setOnClickListener(
            ClickRouter(this, 6)
        )
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
