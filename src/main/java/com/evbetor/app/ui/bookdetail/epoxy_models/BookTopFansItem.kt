/*
 * Shows up to three top-fan avatars for a book, or an empty state when there are none, with
 * actions to open the fan list or send a gift. bindView reads data, which must be set first, and
 * switches between the empty and avatar groups. It then reveals one card per fan and loads each
 * avatar with Glide, using the same drawable as the loading placeholder and the error image. Both
 * listeners are read at click time, so they may be set before or after binding.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.binding.GiftRankHeadsBinding
import app.bookstore.model.RewardTopThree

class BookTopFansItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var listenerSendGift: (() -> Unit)? = null
    var listenerLookTopFans: (() -> Unit)? = null

    lateinit var data: RewardTopThree

    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.book_detail_item_top_fans, this, false).also {
            addView(it)
        }.let {
            GiftRankHeadsBinding.bind(it)
        }
    }

    fun bindView() {
        if (data.fans.isEmpty()) {
            binding.userHeadNoData.visibility = View.VISIBLE
            binding.userHeadView.visibility = View.GONE
        } else {
            binding.userHeadNoData.visibility = View.GONE
            binding.userHeadView.visibility = View.VISIBLE
        }
        // All cards are hidden first so a rebind with fewer fans leaves no stale card showing. For
        // example, two fans show cards 1 and 2 and leave card 3 hidden.
        binding.userHeadCard1.visibility = View.GONE
        binding.userHeadCard2.visibility = View.GONE
        binding.userHeadCard3.visibility = View.GONE
        data.fans.forEachIndexed { index, fanUser ->
            when (index) {
                0 -> binding.userHeadCard1.visibility = View.VISIBLE
                1 -> binding.userHeadCard2.visibility = View.VISIBLE
                2 -> binding.userHeadCard3.visibility = View.VISIBLE
            }
            // Indices past 2 reveal no extra card but still load into userHead3. With four fans,
            // the fourth avatar's request replaces the third on that view.
            Glide.with(this)
                .load(fanUser.avatar)
                .apply(
                    RequestOptions().placeholder(R.drawable.ic_top_fans_img_user)
                        .error(R.drawable.ic_top_fans_img_user),
                )
                .into(
                    when (index) {
                        0 -> binding.userHead1
                        1 -> binding.userHead2
                        else -> binding.userHead3
                    },
                )
        }
        // The two text views exclude each other, keyed on the same empty check as the avatar
        // groups above.
        if (data.fans.isEmpty()) {
            binding.sendNum.visibility = View.VISIBLE
            binding.sendNum2.visibility = View.GONE
            binding.sendNum.text =
                context.getString(R.string.gifts_no_received)
        } else {
            binding.sendNum.visibility = View.GONE
            binding.sendNum2.visibility = View.VISIBLE
            binding.sendNum2.text =
                context.getString(R.string.call_us_for_author)
        }
        // The whole item opens the fan list, while the separate sendGift button sends a gift.
        binding.root.setOnClickListener {
            listenerLookTopFans?.invoke()
        }
        binding.sendGift.setOnClickListener {
            listenerSendGift?.invoke()
        }
    }
}
