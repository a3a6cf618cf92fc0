/*
 * Binds each BookReward to an item_fan_ranks row: an avatar loaded through Glide with a shared
 * placeholder and error image, the fan's name, and a rank badge. Ranks below 4 get medal and
 * avatar-frame images, while higher ranks get a zero-padded number in place of the medal.
 */
package com.evbetor.app.ui.bookdetail.topfans

import and.legendnovel.app.R
import android.widget.ImageView
import com.evbetor.app.util.SharedHelpers
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.BookReward

class TopFansAdapter : BaseQuickAdapter<BookReward, BaseViewHolder>(R.layout.item_fan_ranks) {
    override fun convert(helper: BaseViewHolder, item: BookReward) {
        Glide.with(mContext).load(item.avatarUrl)
            .apply(SharedHelpers.placeholderOptions(R.drawable.ic_top_fans_img_user).error(R.drawable.ic_top_fans_img_user))
            .into(helper.getView<ImageView>(R.id.fan_user_head))
        helper.setText(R.id.fan_user_name, item.name)
        val rank = item.ranking
        helper.setVisible(R.id.fan_user_rank, rank < 4)
        helper.setVisible(R.id.fan_user_rank_num, rank > 3)
        // Any rank below 4 takes this branch, including 0 or negative values, and any rank there
        // other than 1 or 2 gets the third-place images.
        if (rank < 4) {
            helper.setVisible(R.id.fan_user_rank_num, false)
            helper.setVisible(R.id.fan_user_rank, true)
            helper.setImageResource(
                R.id.fan_user_rank,
                if (rank == 1) R.drawable.icon_fan_rank_one else if (rank == 2) R.drawable.icon_fan_rank_two else R.drawable.icon_fan_rank_three
            )

            helper.setVisible(R.id.fan_user_avatar, true)
            helper.setImageResource(
                R.id.fan_user_avatar,
                if (rank == 1) R.drawable.icon_fan_rank_one_avatar else if (rank == 2) R.drawable.icon_fan_rank_two_avatar else R.drawable.icon_fan_rank_three_avatar
            )
        } else {
            helper.setVisible(R.id.fan_user_rank_num, true)
            helper.setVisible(R.id.fan_user_rank, false)
            // Pads to at least two digits, e.g. rank 7 shows "07" and rank 12 shows "12".
            helper.setText(R.id.fan_user_rank_num, String.format("%02d", rank))

            // Hidden explicitly because a recycled row may still show a frame set for a top-three
            // item.
            helper.setVisible(R.id.fan_user_avatar, false)
        }
    }

}
