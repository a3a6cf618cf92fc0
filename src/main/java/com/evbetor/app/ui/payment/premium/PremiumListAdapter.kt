/*
 * Binds each PremiumBook2 into a premium list row: title, deadline and grant time, the premium
 * amount, an optional dedicated panel, and a status look chosen from the remaining premium and the
 * status value. Timestamps are multiplied by 1000 before formatting, so they are read as seconds.
 * The dedicated button's click is registered through the adapter's child-click handling, so the
 * host receives it as an item child click. Row ids come from each item's id.
 */
package com.evbetor.app.ui.payment.premium

import and.legendnovel.app.R
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.bookstore.model.PremiumBook2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtils

class PremiumListAdapter : BaseQuickAdapter<PremiumBook2, BaseViewHolder>(R.layout.item_premium_book) {

  public override fun convert(helper: BaseViewHolder, item: PremiumBook2) {
    // Example: a deadline of 1700000000 becomes 1700000000000 ms before formatting, and a premium
    // of 50 shows as "+50".
    helper.setText(R.id.item_premium_title, item.title)
      .setText(
        R.id.item_premium_period,
        String.format(mContext.getString(R.string.premium_list_deadline_hint), AppUtils.formatDate(item.deadline * 1000L, "yyyy-MM-dd HH:mm:ss"))
      )
      .setText(
        R.id.item_premium_create_time,
        String.format(mContext.getString(R.string.premium_list_giving_time_hint), AppUtils.formatDate(item.createTime * 1000L, "yyyy-MM-dd HH:mm:ss"))
      )
      .setText(R.id.item_premium_num, String.format("+%s", item.premium))

    // dedicate panel
    item.dedicatedDesc
      .let { desc ->
        val showDedicatePanel = desc.isNotEmpty()
        // setGone's flag means visible: a non-empty description shows the divider and panel, an
        // empty one hides both. The let returns the helper, so the button text and click
        // registration below apply to every row.
        helper.setGone(R.id.vw_dedicated_premium_divider, showDedicatePanel)
          .setGone(R.id.lyt_dedicated_premium_panel, showDedicatePanel)
          .setText(R.id.tv_dedicated_premium_desc, desc)
      }
      .setText(R.id.btn_dedicated_premium, item.dedicatedButtonText)
      .addOnClickListener(R.id.btn_dedicated_premium)

    // status
    when {
      // Checked first, so a used-up grant shows as used whatever its status, e.g. remainPremium 0
      // with status 1 lands here and hides the button.
      item.remainPremium <= 0 -> {
        // Each branch sets the badge, button, text colors and cover, so a recycled row keeps
        // nothing from the item it showed before.
        helper.setBackgroundRes(R.id.item_premium_status, R.drawable.bg_premium_status)
          .setText(R.id.item_premium_status, R.string.premium_list_giving_status_used)
          .setVisible(R.id.item_premium_status, true)
          .setVisible(R.id.btn_dedicated_premium, false)

          .setTextColor(R.id.item_premium_title, Color.parseColor("#666666"))
          .setTextColor(R.id.item_premium_num, Color.parseColor("#ADADAD"))
          .setTextColor(R.id.item_premium_unit, Color.parseColor("#ADADAD"))

          .setImageDrawable(R.id.item_premium_cover_bg, ContextCompat.getDrawable(mContext, R.drawable.img_premium_cover_bg_expired))
      }
      // Status 1 with premium left: all of it left means untouched, part of it means in use.
      item.status == 1 -> {
        // Example: premium 50 with remainPremium 50 hides the badge but keeps the button;
        // remainPremium 20 takes the in-use branch.
        if (item.remainPremium == item.premium) {
          helper.setBackgroundRes(R.id.item_premium_status, R.drawable.bg_premium_status)
            .setVisible(R.id.item_premium_status, false)
            .setVisible(R.id.btn_dedicated_premium, true)

            .setTextColor(R.id.item_premium_title, ContextCompat.getColor(mContext, R.color.colorAccent))
            .setTextColor(R.id.item_premium_num, ContextCompat.getColor(mContext, R.color.colorAccent))
            .setTextColor(R.id.item_premium_unit, ContextCompat.getColor(mContext, R.color.colorAccent))

            .setImageDrawable(R.id.item_premium_cover_bg, ContextCompat.getDrawable(mContext, R.drawable.img_premium_cover_bg))
        } else {
          // in use
          helper.setText(R.id.item_premium_status, R.string.premium_list_giving_status_in_use)
            .setBackgroundRes(R.id.item_premium_status, R.drawable.bg_premium_status_in_use)
            .setVisible(R.id.item_premium_status, true)
            .setVisible(R.id.btn_dedicated_premium, true)

            .setTextColor(R.id.item_premium_title, ContextCompat.getColor(mContext, R.color.colorAccent))
            .setTextColor(R.id.item_premium_num, ContextCompat.getColor(mContext, R.color.colorAccent))
            .setTextColor(R.id.item_premium_unit, ContextCompat.getColor(mContext, R.color.colorAccent))

            .setImageDrawable(R.id.item_premium_cover_bg, ContextCompat.getDrawable(mContext, R.drawable.img_premium_cover_bg))
        }
      }
      else -> {
        // Any other status with premium left shows as expired, greyed like a used grant, with the
        // button hidden.
        helper.setBackgroundRes(R.id.item_premium_status, R.drawable.bg_premium_status)
          .setText(R.id.item_premium_status, R.string.premium_list_giving_status_expired)
          .setVisible(R.id.item_premium_status, true)
          .setVisible(R.id.btn_dedicated_premium, false)

          .setTextColor(R.id.item_premium_title, Color.parseColor("#666666"))
          .setTextColor(R.id.item_premium_num, Color.parseColor("#ADADAD"))
          .setTextColor(R.id.item_premium_unit, Color.parseColor("#ADADAD"))

          .setImageDrawable(R.id.item_premium_cover_bg, ContextCompat.getDrawable(mContext, R.drawable.img_premium_cover_bg_expired))
      }
    }
  }

  override fun getItemId(position: Int): Long {
    // A null from getItem gives id 0.
    return (getItem(position)?.id ?: 0).toLong()
  }
}
