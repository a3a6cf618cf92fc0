/*
 * Draws one daily benefit row from a BenefitItem. After daily is set, refresh fills the reward
 * text and caption. It then picks, by status, between a styled action button and a progress bar,
 * hides the divider on the first row, and attaches the click dispatcher. Callers must assign the
 * fields before refresh, since the view only reads them there.
 */
package com.evbetor.app.ui.rewards.mission.epoxy

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import and.legendnovel.app.R
import app.binding.ItemBenefitsBinding
import app.bookstore.model.BenefitItem
import com.evbetor.app.ui.payment.epoxy_models.OnClickDispatcher

class MissionDailyItem(context: Context) : FrameLayout(context, null, 0) {

  private val binding by lazy {
    ItemBenefitsBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.cqsc_item_benefits, this, false)
    ).also { addView(it.root) }
  }

  /**
   * Must be assigned before refresh, or reading it throws.
   */
  lateinit var daily: BenefitItem

  var firstItem = false

  var dailyListener: ((BenefitItem) -> Unit)? = null

  fun refresh() {
    if (daily.showTimes) {
      // For example, reward 10, rewardName "coins", finishedTimes 2 and totalTimes 5 give "+10
      // coins (2/5)".
      binding.itemBenefitsCoinText.text =
          "+${daily.reward} ${daily.rewardName} (${daily.finishedTimes}/${daily.totalTimes})"
    } else {
      binding.itemBenefitsCoinText.text = "+${daily.reward} ${daily.rewardName}"
    }

    binding.itemBenefitsCaption.text = daily.title

    // A status other than these three leaves the button and progress group as an earlier refresh
    // set them.
    when (daily.status) {
      "already_received" -> {
        binding.itemBenefitsAction.isVisible = true
        binding.itemBenefitsMissionProgressGroup.isVisible = false
        binding.itemBenefitsAction.setBackgroundResource(R.drawable.bg_border_mission_proceed_gray)
        binding.itemBenefitsAction.text = context.getString(R.string.benefits_received)
        binding.itemBenefitsAction.isEnabled = false
        binding.itemBenefitsAction.setTextColor(Color.parseColor("#999999"))
      }
      "receive" -> {
        binding.itemBenefitsAction.isVisible = true
        binding.itemBenefitsMissionProgressGroup.isVisible = false
        binding.itemBenefitsAction.setBackgroundResource(R.drawable.bg_border_mission_proceed)
        binding.itemBenefitsAction.text = context.getString(R.string.benefits_accomplish)
        binding.itemBenefitsAction.isEnabled = true
        binding.itemBenefitsAction.setTextColor(Color.WHITE)
      }
      "hang_in_the_air" -> {
        if (daily.progressMax > 0) { // 是否展示进度条
          binding.itemBenefitsAction.isVisible = false
          binding.itemBenefitsMissionProgressGroup.isVisible = true
          // Max is set before progress because the bar clamps progress to its current max.
          binding.itemBenefitsMissionProgress.max = daily.progressMax
          binding.itemBenefitsMissionProgress.progress = daily.progress
          binding.itemBenefitsMissionProgressTitle.text =
              "${daily.progress}/${daily.progressMax} ${daily.progressUnit}"
        } else {
          // With progressMax 0 or less, the row shows an enabled button labelled with actionText
          // instead of a bar.
          binding.itemBenefitsAction.isVisible = true
          binding.itemBenefitsMissionProgressGroup.isVisible = false
          binding.itemBenefitsAction.setBackgroundResource(R.drawable.selecter_mission_peroceed)
          binding.itemBenefitsAction.setTextColor(Color.parseColor("#7187FF"))
          binding.itemBenefitsAction.text = daily.actionText
          binding.itemBenefitsAction.isEnabled = true
        }
      }
    }

    // The divider is shown on every row except the one flagged as first.
    binding.itemBenefitsLine.isVisible = !firstItem

    binding.itemBenefitsAction.setOnClickListener(OnClickDispatcher(this, 4))
  }
}
