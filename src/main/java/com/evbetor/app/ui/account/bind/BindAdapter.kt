/*
 * Renders the binding screen's mixed list, mapping view type 1 to a bind entry row and type 2 to a
 * section title row. Only type-1 rows are filled in by convert, each showing service name,
 * nickname, icon and an action whose text, colour and background follow the bind flag.
 */
package com.evbetor.app.ui.account.bind

import and.legendnovel.app.R
import android.graphics.Color
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class BindAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

  init {
    // 1: bind entry, 2: section title
    addItemType(1, R.layout.item_bind)
    addItemType(2, R.layout.item_bind_title)
  }

  override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
    when (holder.itemViewType) {
      1 -> {
        // Type-1 items must be BindTypeOneItem, or this cast throws.
        item as BindTypeOneItem
        item.content.apply {
          holder.setText(R.id.bind_sns, sns)
            .setText(R.id.bind_sns_name, snsNick)
            .setImageResource(R.id.bind_icon, iconRes)
            .setGone(R.id.bind_sns_name, snsNick.isNotEmpty())
            .setText(R.id.bind_check, if (bind) R.string.bind_check_binded else R.string.bind_check_to_bind)
            .setTextColor(R.id.bind_check, Color.parseColor(if (bind) "#9D9D9D" else "#7187FF"))
            .setBackgroundRes(R.id.bind_check, if (bind) R.drawable.bg_unbind_action else R.drawable.bg_bind_action)

          // The "google" row gets the opposite flag for item_view_line from every other row.
          if (snsId == "google") {
            holder.setGone(R.id.item_view_line, false)
          } else {
            holder.setGone(R.id.item_view_line, true)
          }
        }
      }
    }
  }
}
