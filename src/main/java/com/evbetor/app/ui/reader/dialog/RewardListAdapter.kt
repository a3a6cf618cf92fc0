/*
 * Binds each reward item to a grid cell that shows its cost with the coin unit, its description
 * and its image. Only the cell whose adapter position equals selectedPosition shows the selection
 * mark, and each cell's clickable view carries its item as a tag for click handling.
 */
package com.evbetor.app.ui.reader.dialog

import and.legendnovel.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RewardListAdapter : BaseQuickAdapter<RewardItem, BaseViewHolder>(R.layout.item_reward) {
    /**
     * Starts at 0, so the first cell is marked; a new value shows only after the cells are
     * rebound.
     */
    var selectedPosition: Int = 0

    override fun convert(helper: BaseViewHolder, rewardItem: RewardItem) {
        helper.setText(R.id.item_reward_coin, rewardItem.coin.toString() + mContext.getString(R.string.coin_unit))
            .setText(R.id.item_reward_desc, rewardItem.desc)
            .setVisible(R.id.item_reward_selected, selectedPosition == helper.absoluteAdapterPosition)
            .addOnClickListener(R.id.item_reward_view).setTag(R.id.item_reward_view, rewardItem)
            .setImageResource(R.id.item_reward_image, rewardItem.image)
    }
}
