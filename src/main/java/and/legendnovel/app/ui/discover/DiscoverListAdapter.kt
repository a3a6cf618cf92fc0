/*
 * Binds RankingTab rows to the discover side list, showing each tab's title and highlighting the
 * row whose layout position equals selectedPosition. Callers change selectedPosition and then
 * refresh the adapter so the rows are rebound.
 */
package and.legendnovel.app.ui.discover

import and.legendnovel.app.R
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.RankingTab

class DiscoverListAdapter() :
    BaseQuickAdapter<RankingTab, BaseViewHolder>(R.layout.item_discover_select) {
    /**
     * Index of the highlighted row; a change has no effect until rows are rebound.
     */
    var selectedPosition=0
    override fun convert(helper: BaseViewHolder, rankingTab: RankingTab) {

            val title=helper.getView<TextView>(R.id.discover_select_name)
        title.text=rankingTab.rankTypeTitle
        // Both branches set background, size, colour and typeface, since a recycled row may still
        // carry the other state.
        if (helper.layoutPosition == selectedPosition) {
            helper.itemView.background =
                ContextCompat.getDrawable(mContext, R.drawable.bg_discover_select)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            title.setTextColor(Color.parseColor("#333333"))
            title.typeface = Typeface.DEFAULT_BOLD
        } else {
            helper.itemView.setBackgroundColor(Color.TRANSPARENT)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            title.setTextColor(Color.parseColor("#666666"))
            title.typeface=Typeface.DEFAULT
        }

    }
    /**
     * Uses the tab's rankTypeId as the id, or -1 when no item exists at that position.
     */
    override fun getItemId(position: Int): Long {
        var item = getItem(position)
        return item?.rankTypeId?.toLong() ?: -1L
    }

}
