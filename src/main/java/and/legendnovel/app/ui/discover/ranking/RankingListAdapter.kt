/*
 * Binds each RankBook to a ranking list row: its category, its formatted word count, its name
 * after its rank number, and its vertical cover loaded through Glide with placeholder and error
 * images.
 */
package and.legendnovel.app.ui.discover.ranking

import and.legendnovel.app.R
import android.widget.ImageView
import com.evbetor.app.util.SharedHelpers
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtils
import image.ImageOptions
import app.bookstore.model.RankBook

class RankingListAdapter : BaseQuickAdapter<RankBook, BaseViewHolder>(R.layout.cqsc_item_discover_ranking_book) {

    override fun convert(helper: BaseViewHolder, item: RankBook) {
        // The rank number is layoutPosition plus one, so the first row reads "1 " followed by the
        // book name.
        helper.setText(R.id.ranking_item_book_category, item.subCategory)
            .setText(
                R.id.ranking_item_book_words,
                String.format(
                    mContext.getString(R.string.detail_word_count),
                    AppUtils.formatCount(item.wordCount)
                )
            )
            .setText(
                R.id.ranking_item_book_name,
                "${helper.layoutPosition + 1} ${item.name}"

            )
        val cover = helper.getView<ImageView>(R.id.ranking_item_book_cover)
        Glide.with(cover.context)
            .load(
                item.bookCover?.vert
            )
            .apply(
                SharedHelpers.placeholderOptions(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
            )
            .apply(ImageOptions.create())
            .into(cover)
    }

    /**
     * The stable item id is the bookId; a missing item or bookId gives 0.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.bookId?.toLong() ?: 0L
    }
}
