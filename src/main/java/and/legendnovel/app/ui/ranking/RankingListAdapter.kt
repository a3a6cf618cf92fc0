package and.legendnovel.app.ui.ranking

import and.legendnovel.app.R
import android.widget.ImageView
import app.bookstore.model.RankingBook
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtils

/** The books of one ranking, numbered from 1 in their order. */
class RankingListAdapter : BaseQuickAdapter<RankingBook, BaseViewHolder>(R.layout.item_ranking_book) {

    override fun convert(helper: BaseViewHolder, item: RankingBook) {
        helper.setText(R.id.ranking_item_book_name, "${helper.layoutPosition + 1} ${item.name}")
            .setText(R.id.ranking_item_book_category, item.category)
            .setText(R.id.ranking_item_book_desc, item.intro)
            .setText(
                R.id.ranking_item_book_words,
                String.format(mContext.getString(R.string.detail_word_count), AppUtils.formatCount(item.wordCount))
            )
        val cover = helper.getView<ImageView>(R.id.ranking_item_book_cover)
        Glide.with(cover.context)
            .load(item.cover?.vert)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .into(cover)
    }
}
