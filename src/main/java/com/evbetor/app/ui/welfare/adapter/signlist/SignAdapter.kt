/*
 * Binds each SignDay to a sign-in cell, setting the prize text and a hint. The prize starts in a
 * default color and switches to a highlight color for signed days. The icon comes from a local
 * drawable or a Glide load. Because cells are recycled, the default color is reapplied on every
 * bind before the signed case can override it.
 */
package com.evbetor.app.ui.welfare.adapter.signlist

import and.legendnovel.app.R
import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritix.domain.model.SignDay
import elritix.io.component.graphic.GlideApp

class SignAdapter : BaseQuickAdapter<SignDay, BaseViewHolder>(R.layout.cqsc_item_welfare_sign) {

    public override fun convert(helper: BaseViewHolder, item: SignDay) {
        helper.setText(R.id.item_welfare_sign_premium, item.prize.toString())
                .setText(R.id.item_welfare_sign_desc, String.format(mContext.getString(R.string.welfare_sign_item_hint, item.signedDay)))
                .setTextColor(R.id.item_welfare_sign_premium, Color.parseColor("#9DA0A9"))
        // Icon choice order: the signed drawable, then the remote icon if one is set, then a local
        // fallback. A load still pending for the holder's earlier day is cancelled first.
        GlideApp.with(mContext).clear(helper.getView<ImageView>(R.id.item_welfare_sign_icon))
        if (item.signedDay) {
            helper.setImageResource(R.id.item_welfare_sign_icon, R.drawable.bg_welfare_sign_signed)
                    .setTextColor(R.id.item_welfare_sign_premium, Color.parseColor("#FE630A"))
        } else if (item.icon.isNotEmpty()) {
            GlideApp.with(mContext)
                    .load(item.icon)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(helper.getView<ImageView>(R.id.item_welfare_sign_icon))
        } else {
            // Among fallback icons, only the cell at the last layout position gets the reward
            // drawable; every earlier unsigned day without an icon gets the unsigned drawable.
            if (helper.layoutPosition != data.size - 1) helper.setImageResource(R.id.item_welfare_sign_icon, R.drawable.bg_welfare_sign_unsign)
            else helper.setImageResource(R.id.item_welfare_sign_icon, R.drawable.bg_welfare_sign_reward)
        }
    }


}
