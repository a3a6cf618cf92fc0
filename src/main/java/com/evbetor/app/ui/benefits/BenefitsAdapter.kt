/*
 * Binds each benefit row: cover image, title, caption and coin count, then either a progress bar
 * or an action button, chosen by the item's status string. Taps on the action view are registered
 * here and handled by the hosting fragment's item-child listener, which branches on the same
 * status values.
 */
package com.evbetor.app.ui.benefits

import android.graphics.Color
import androidx.core.content.ContextCompat
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.BenefitItem
import elritix.io.component.graphic.GlideApp

class BenefitsAdapter : BaseQuickAdapter<BenefitItem, BaseViewHolder>(and.legendnovel.app.R.layout.item_benefits) {

    override fun convert(holder: BaseViewHolder, item: BenefitItem) {
        val context = holder.itemView.context

        // Glide loads the cover and cross-fades it in when it arrives.
        GlideApp.with(context).load(item.cover).transition(DrawableTransitionOptions.withCrossFade()).into(holder.getView<ImageView>(and.legendnovel.app.R.id.item_benefits_cover))
        // The coin count is shown with an x prefix, so a coinCount of 50 reads "x50".
        holder.setText(and.legendnovel.app.R.id.item_benefits_title, item.title)
                .setText(and.legendnovel.app.R.id.item_benefits_caption, item.caption)
                .setText(and.legendnovel.app.R.id.item_benefits_coin_count, String.format("x%s", item.coinCount))

        // Registers the action view for child clicks, which BaseQuickAdapter sends to the
        // fragment's OnItemChildClickListener.
        holder.addOnClickListener(and.legendnovel.app.R.id.item_benefits_action)

        val benefitsAction = holder.getView<TextView>(and.legendnovel.app.R.id.item_benefits_action)

        // Each branch sets the visibility of both the action and the progress group, because
        // holders are reused and would otherwise keep the previous row's state.
        when (item.status) {
            "hang_in_the_air" -> if (item.total > 0) {
                // In this adapter library setGone(id, true) shows a view and false sets it GONE,
                // so a counted task hides the button and shows progress.
                holder.setGone(and.legendnovel.app.R.id.item_benefits_action, false)
                        .setGone(and.legendnovel.app.R.id.item_benefits_mission_progress_group, true)
                        .setProgress(and.legendnovel.app.R.id.item_benefits_mission_progress, item.progress, item.total)
                // For progress 3, total 10 and unit "min", the label reads "3/10min".
                holder.setText(and.legendnovel.app.R.id.item_benefits_mission_progress_title, String.format("%s/%s%s", item.progress, item.total, item.unit))
            } else {
                // A task with no total shows the enabled button with the item's own actionText in
                // place of a progress bar.
                holder.setGone(and.legendnovel.app.R.id.item_benefits_action, true)
                holder.setGone(and.legendnovel.app.R.id.item_benefits_mission_progress_group, false)

                benefitsAction.setBackgroundResource(and.legendnovel.app.R.drawable.selecter_mission_peroceed)
                benefitsAction.setTextColor(ContextCompat.getColorStateList(context, and.legendnovel.app.R.color.selecter_mission_peroceed_text_color))
                benefitsAction.text = item.actionText
                benefitsAction.isEnabled = true
            }
            "already_received" -> {
                // A claimed reward shows a disabled button with a grey border and grey text.
                holder.setGone(and.legendnovel.app.R.id.item_benefits_action, true)
                        .setGone(and.legendnovel.app.R.id.item_benefits_mission_progress_group, false)
                benefitsAction.setBackgroundResource(and.legendnovel.app.R.drawable.bg_border_accomplish)
                benefitsAction.setTextColor(Color.parseColor("#767676"))
                benefitsAction.text = mContext.getString(and.legendnovel.app.R.string.benefits_received)
                benefitsAction.isEnabled = false
            }
            "receive" -> {
                // An unclaimed reward shows an enabled accent button; tapping it makes the
                // fragment claim the reward.
                holder.setGone(and.legendnovel.app.R.id.item_benefits_action, true)
                        .setGone(and.legendnovel.app.R.id.item_benefits_mission_progress_group, false)
                benefitsAction.setBackgroundResource(and.legendnovel.app.R.drawable.bg_border_accent)
                benefitsAction.setTextColor(ContextCompat.getColor(context, and.legendnovel.app.R.color.white))
                benefitsAction.text = mContext.getString(and.legendnovel.app.R.string.benefits_accomplish)
                benefitsAction.isEnabled = true
            }
        }
    }
}
