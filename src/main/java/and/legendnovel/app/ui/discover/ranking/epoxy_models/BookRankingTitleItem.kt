/*
 * Shows a ranking section header made of a title and an optional right-hand action whose area and
 * icon are hidden when rightText is null or blank. rankingTitle must be set before bind runs. Each
 * bind clears the icon's selected state, and a tap on the right area marks the icon selected and
 * forwards the tapped view to listener.
 */
package and.legendnovel.app.ui.discover.ranking.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.RankingSelectBinding
import app.bookstore.model.RankingTitleInfo

class BookRankingTitleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var listener: ((View) -> Unit)? = null

    lateinit var rankingTitle: RankingTitleInfo

    private val binding by lazy {
        // inflate view
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_book_ranking_title, this, false)
        addView(view)
        RankingSelectBinding.bind(view)
    }

    /** Called by the model once its props are set on this view. */
    fun onBindFinished() = bind()

    fun bind() {
        binding.rankingSelectTitle.text = rankingTitle.title
        // The area and the icon use the same blank check, so they always show or hide together.
        binding.rankingRight.visibility =
            if (rankingTitle.rightText.isNullOrBlank()) GONE else VISIBLE
        binding.rankingRightSelect.text = rankingTitle.rightText
        binding.rankingRightSelectIc.visibility =
            if (rankingTitle.rightText.isNullOrBlank()) GONE else VISIBLE
        // Reset on every bind so a reused view does not keep the selected state from an earlier
        // tap.
        binding.rankingRightSelectIc.isSelected = false

        binding.rankingRight.setOnClickListener {
            onRankingRightClick(this, it)
        }
    }

    companion object {
        /**
         * Marks the icon selected before calling listener, so the icon changes even when no
         * listener is set; being in the companion lets it read the private binding.
         */
        fun onRankingRightClick(item: BookRankingTitleItem, view: View) {
            item.binding.rankingRightSelectIc.isSelected = true
            item.listener?.invoke(view)
        }
    }

}
