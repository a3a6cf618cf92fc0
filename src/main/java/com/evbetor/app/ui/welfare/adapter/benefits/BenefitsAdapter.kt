/*
 * Binds each BenefitItem to a list row, setting its title and caption and then choosing the row's
 * control from the item's status string. A received or receivable item shows the action button,
 * styled as either finished and disabled or active. An unfinished item with a positive progress
 * total shows a progress bar and count instead. An unfinished item without one shows an enabled
 * action button whose label comes from the item. Taps on the action button reach the host through
 * the adapter's child click callback.
 */
package com.evbetor.app.ui.welfare.adapter.benefits

import and.legendnovel.app.R
import android.graphics.Color
import androidx.core.content.ContextCompat
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.BenefitItem

class BenefitsAdapter : BaseQuickAdapter<BenefitItem, BaseViewHolder>(R.layout.cqsc_item_benefits) {

    public override fun convert(helper: BaseViewHolder, item: BenefitItem) {
        val context = helper.itemView.context
        helper.setText(R.id.item_benefits_title, item.title)
                .setText(R.id.item_benefits_caption, item.caption)

        // The child click is registered on every bind, whatever the status; the disabled received
        // state simply ignores the tap.
        helper.addOnClickListener(R.id.item_benefits_action)
        val action = helper.getView<TextView>(R.id.item_benefits_action)
        // Rows are recycled, so each branch sets visibility, background, text color, text and
        // enabled state together; a status outside the three known strings leaves whatever the
        // previous item bound.
        when (item.status) {
            "already_received" -> {
                helper.setGone(R.id.item_benefits_action, true)
                helper.setGone(R.id.item_benefits_mission_progress_group, false)
                action.setBackgroundResource(R.drawable.bg_border_accomplish)
                action.setTextColor(Color.parseColor("#767676"))
                action.setText(mContext.getString(R.string.benefits_received))
                action.isEnabled = false
            }
            "receive" -> {
                helper.setGone(R.id.item_benefits_action, true)
                helper.setGone(R.id.item_benefits_mission_progress_group, false)
                action.setBackgroundResource(R.drawable.bg_border_accent)
                action.setTextColor(ContextCompat.getColor(context, R.color.white))
                var button: String = mContext.getString(R.string.benefits_accomplish)
                action.setText(button)
                action.isEnabled = true
            }
            "hang_in_the_air" -> {
                //Show progress
                if (item.progressTotal > 0) {
                    helper.setGone(R.id.item_benefits_action, false)
                    helper.setGone(R.id.item_benefits_mission_progress_group, true)
                    helper.setProgress(R.id.item_benefits_mission_progress, item.progress, item.progressTotal)
                    val progressTitle = String.format("%s/%s%s", item.progress, item.progressTotal, item.progressPostfix)
                    helper.setText(R.id.item_benefits_mission_progress_title, progressTitle)
                }
                //Show operation
                else {
                    helper.setGone(R.id.item_benefits_action, true)
                    helper.setGone(R.id.item_benefits_mission_progress_group, false)
                    action.setBackgroundResource(R.drawable.selecter_mission_peroceed)
                    action.setTextColor(ContextCompat.getColorStateList(context, R.color.selecter_mission_peroceed_text_color))
                    action.text = item.actionTitle
                    action.isEnabled = true
                }
            }
            else -> {
            }
        }
        // The divider line is hidden only on the row whose adapter position equals the last index
        // of data.
        if (helper.adapterPosition == data.size - 1) helper.setGone(R.id.item_benefits_line, false)
        else helper.setGone(R.id.item_benefits_line, true)
    }

}
