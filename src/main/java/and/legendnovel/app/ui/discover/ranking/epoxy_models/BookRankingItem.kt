/*
 * Shows one ranked book as a row: a lazily inflated layout holds the cover, name, word count,
 * subcategory and rank number, and bind() fills it from the book and position properties. The
 * owner must assign book and position before onBindFinished or bind runs. Tapping the row reports
 * the book and its position to listener; visibleChangeListener is held but not invoked in this
 * class.
 */
package and.legendnovel.app.ui.discover.ranking.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.evbetor.app.util.AppUtils
import app.binding.RankingItemBinding
import image.ImageOptions
import app.bookstore.model.RankBook

class BookRankingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Receives the bound book and its zero-based position on click; when null, taps do nothing.
     */
    var listener: ((book: RankBook, position: Int) -> Unit)? = null
    var visibleChangeListener: ((RankBook, Boolean, Int) -> Unit)? = null

    @JvmField
    var position: Int = DEFAULT_POSITION

    /**
     * Must be assigned before bind, since reading a lateinit property earlier throws.
     */
    lateinit var book: RankBook

    /**
     * Built on first access and attached to this frame, so the first bind also creates the view
     * tree and later binds reuse it.
     */
    private val binding by lazy {
        // inflate view
        val view = LayoutInflater.from(context)
            .inflate(R.layout.cqsc_item_discover_ranking_book, this, false)
        addView(view)
        RankingItemBinding.bind(view)
    }

    /** Called by the model once its props are set on this view. */
    fun onBindFinished() = bind()

    fun bind() {
        Glide.with(binding.cover)
            .load(book.bookCover?.vert)
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .apply(ImageOptions.defaultOptions())
            .into(binding.cover)

        binding.name.text = book.name
        val wordsResId = R.string.detail_word_count

        val format = context.getString(wordsResId)
        // The string resource serves as a format pattern whose single argument is the formatted
        // word count.
        val words = String.format(format, AppUtils.formatCount(book.wordCount))
        binding.words.text = words


        binding.category.text = "${book.subCategory}•"

        // position is zero-based, so position 0 shows as rank 1.
        binding.rankNum.text = (position + 1).toString()
        // Positions 0, 1 and 2 each get their own color; every other position, negative ones
        // included, gets the shared fallback color.
        when (position) {
            0 -> binding.rankNum.setTextColor(Color.parseColor("#E65751"))
            1 -> binding.rankNum.setTextColor(Color.parseColor("#98CA78"))
            2 -> binding.rankNum.setTextColor(Color.parseColor("#EAA652"))
            else -> binding.rankNum.setTextColor(Color.parseColor("#999999"))
        }

        // The lambda reads the book and position properties when tapped, so it reports the values
        // current at click time.
        setOnClickListener {
            listener?.invoke(book, position)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
