/*
 * Renders one day cell of the check-in grid from welfareSignItem and pos, both of which must be
 * set before render. The premium label and description are filled in first. Then the icon comes
 * from one of three places: a fixed look for signed days, a Glide load from iconUrl, or a drawable
 * chosen by position.
 */
package com.evbetor.app.ui.rewards.mission.epoxy

import and.legendnovel.app.R
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.WelfareSignItemBinding
import com.bumptech.glide.Glide
import image.ImageOptions
import app.bookstore.model.CheckInDay

class MissionCheckInItem(context: Context) : FrameLayout(context, null, 0) {
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.cqsc_item_welfare_sign2, this, false)
        addView(view)
        WelfareSignItemBinding.bind(view)
    }

    lateinit var welfareSignItem: CheckInDay
    /**
     * Position in the grid, counted from zero; only 2 and 6 change the fallback drawable.
     */
    var pos: Int = 0
    fun render() {
        binding.signPremium.text = "+" + welfareSignItem.premium
        binding.signDesc.text =
            binding.root.context.getString(R.string.welfare_sign_item_hint, welfareSignItem.day)
        // The signed branch below can override this: a signed day always shows the label.
        binding.signPremium.visibility = when (welfareSignItem.hidePremium) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        // Reset on every render, because the signed branch changes the color and this view may
        // have shown a signed day before.
        binding.signPremium.setTextColor(Color.parseColor("#FF384B"))
        // Only the exact string "signed" counts as done; any other state takes the unsigned path.
        // A load still pending for the day this view showed before is cancelled first.
        Glide.with(binding.root.context).clear(binding.signIcon)
        if (welfareSignItem.state == "signed") {
            //已打勾
            binding.signIcon.setImageResource(R.drawable.bg_welfare_sign_signed)
            binding.signPremium.setTextColor(Color.parseColor("#999999"))
            binding.signPremium.text =
                binding.root.context.getString(R.string.benefits_received)
            binding.signPremium.visibility = View.VISIBLE
            // Only the signed branch sets the text size; the other branches leave the label at
            // whatever size it already has.
            binding.signPremium.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        } else {
            if (welfareSignItem.iconUrl.isNotEmpty()) {
                Glide.with(binding.root.context)
                    .load(welfareSignItem.iconUrl)
                    .apply(
                        ImageOptions.create()
                    )
                    .into(binding.signIcon)
                binding.signPremium.setTextColor(Color.parseColor("#FF384B"))
            } else {
                // Used when iconUrl is empty: pos 2 gets the drawable named for day 3, pos 6 the
                // one named for day 7, and every other position gets the unsigned drawable.
                if (pos == 2) {
                    binding.signIcon.setImageResource(R.drawable.bg_welfare_sign_reward_3day)
                } else if (pos == 6) {
                    binding.signIcon.setImageResource(R.drawable.bg_welfare_sign_reward_7day)
                } else {
                    binding.signIcon.setImageResource(R.drawable.bg_welfare_sign_unsign)
                }
            }
        }
    }
}
