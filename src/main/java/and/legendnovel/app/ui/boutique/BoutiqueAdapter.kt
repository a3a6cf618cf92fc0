/*
 * Binds the boutique list rows: a type 0 row shows one book's name, intro, read and vote counts,
 * optional category and a cover sized by the book's ratio. Type 1 has a layout registered, but
 * convert fills in nothing for it. getBookCount lets the fragment count books without a section
 * row, and nextPage hands out rising page numbers.
 */
package and.legendnovel.app.ui.boutique

import and.legendnovel.app.R
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import elritix.io.component.widget.AspectRatioLayout

class BoutiqueAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    init {
        // Any type 0 entity must be a BoutiqueHeaderItem, since convert casts it without checking
        // and any other class throws ClassCastException.
        addItemType(0, R.layout.cqsc_item_boutique)
        addItemType(1, R.layout.cqsc_item_boutique_refresh)
    }

    /** The page a tap on the refresh row asks for: each tap moves one page on, starting from 1. */
    private var refreshPage = 0

    fun nextPage(): Int = ++refreshPage

    /**
     * One BoutiqueSectionItem anywhere takes one off the size, so five rows with one section row
     * give 4. It assumes at most one section row, and an empty list gives 0.
     */
    fun getBookCount(): Int {
        for (value in data) {
            if (value is BoutiqueSectionItem) {
                return data.size - 1
            }
        }
        return data.size
    }

    override fun convert(helper: BaseViewHolder, entity: MultiItemEntity) {
        if (helper.itemViewType == 0) {
            val o = entity as BoutiqueHeaderItem
            val header = o.summary
            helper.setText(R.id.item_boutique_name, header.name)
                .setText(R.id.item_boutique_intro, header.intro)
                .setText(
                    R.id.item_boutique_read_count,
                    String.format(
                        mContext.getString(R.string.boutique_read_num),
                        header.readCount
                    )
                )
                .setText(R.id.item_boutique_vote_count, header.voteCount.toString())

            val category = header.category
            // Holders are recycled, so an empty category both hides the view (setGone with false
            // means GONE) and clears the text left by an earlier book.
            if (category.isEmpty()) {
                helper.setGone(R.id.item_boutique_category, false)
                helper.setText(R.id.item_boutique_category, "")
            } else {
                helper.setGone(R.id.item_boutique_category, true)
                helper.setText(R.id.item_boutique_category, category)
            }

            val aspectRatioLayout = helper.getView<AspectRatioLayout>(R.id.item_boutique_layout)
            val ratioWidth = header.ratioWidth
            val ratioHeight = header.ratioHeight

            aspectRatioLayout.ratioWidth = ratioWidth
            aspectRatioLayout.ratioHeight = ratioHeight
            // A recycled layout may hold another book's ratio, so it must be measured again with
            // the new values.
            aspectRatioLayout.requestLayout()

            val img = helper.getView<ImageView>(R.id.item_boutique_cover)

            // The ratio numbers are also the size Glide decodes to, and the banner placeholder
            // shows both while loading and on failure.
            Glide.with(helper.itemView.context)
                .load(header.cover)
                .override(ratioWidth, ratioHeight)
                .apply(
                    com.evbetor.app.util.SharedHelpers.placeholderOptions(R.drawable.banner_placeholder)
                        .error(R.drawable.banner_placeholder)
                )
                .into(img)
        }
    }
}
