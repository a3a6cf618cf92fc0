/*
 * Renders the chapter-count options for batch subscription. Only the row whose adapter position
 * equals selectedPosition is shown as selected.
 */
package com.evbetor.app.ui.subscribe

import and.legendnovel.app.R
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.widget.CheckableLinearLayout

class BatchSubscribeAdapter : BaseQuickAdapter<SubscribeChapter, BaseViewHolder>(R.layout.item_subscribe_batch, ArrayList<SubscribeChapter>()) {
    /**
     * Starts at 0, so the first row is selected at first. Setting this does not rebind any rows,
     * so a change shows only when rows are redrawn.
     */
    var selectedPosition: Int = 0
    override fun convert(helper: BaseViewHolder, item: SubscribeChapter) {
        val context = helper.itemView.context
        // The label is the chapter number plus a suffix. Both the text colour and the checked
        // state below compare selectedPosition with this row's position, so they always agree.
        helper.setText(R.id.item_batch_text, item.chapterNumber.toString() + "章").setTextColor(R.id.item_batch_text, Color.parseColor(if (selectedPosition == helper.getAdapterPosition()) "#DF3B20" else "#999999"))
        val itemLayout = helper.getView<CheckableLinearLayout>(R.id.item_batch_layout)
        itemLayout.setChecked(selectedPosition == helper.getAdapterPosition())
    }
}
