/*
 * Binds chapter purchase options in the reader's bulk-unlock list, choosing the title label,
 * discount visibility and theme-dependent colours per row, and marking the row whose position
 * matches the held selection.
 */
package app.framework.common.ui.reader_group.unlock

import and.legendnovel.app.R
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.ChapterDownloadItem
import app.reader.render.PageRenderer

class ReaderUnlockBulkAdapter(layoutResId: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {
    /**
     * Rows compare their binding position against this, so callers must rebind rows after changing
     * it.
     */
    var selectedPosition: Int = 0
    /**
     * Must be set before binding, since convert reads the theme through it with !!.
     */
    var bulkUnlockHelper: PageRenderer? = null
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be ChapterDownloadItem or this cast throws.
        val chapter = item as ChapterDownloadItem
        // default.night and theme.5 get the dark background and translucent white title; other
        // themes get the light background and dark grey title.
        holder.setText(
            R.id.download_title,
            // State 4 marks the entry that covers all chapters
            if (chapter.downloadState == 4) mContext.getString(R.string.search_filter_all) else mContext.getString(
                R.string.subscribe_chapter_price_next_single,
                chapter.chapterNum
            )
        )
            .setText(R.id.download_discount, chapter.discountReliefZH)
            .setGone(R.id.download_discount, chapter.originPrice != chapter.realPrice)
            .setBackgroundRes(
                R.id.download_item, if (bulkUnlockHelper!!.config.theme.themeName == "default.night" ||
                    bulkUnlockHelper!!.config.theme.themeName == "theme.5"
                ) R.drawable.bg_unlock_bulk_black_item else R.drawable.bg_unlock_bulk_item_8dp
            )
            .setTextColor(
                R.id.download_title,
                if (bulkUnlockHelper!!.config.theme.themeName == "default.night" ||
                    bulkUnlockHelper!!.config.theme.themeName == "theme.5"
                ) Color.parseColor("#CCFFFFFF") else Color.parseColor("#333333")
            )

        val downloadItem = holder.getView<View>(R.id.download_item)
        downloadItem.isSelected = selectedPosition == holder.bindingAdapterPosition
    }
}
