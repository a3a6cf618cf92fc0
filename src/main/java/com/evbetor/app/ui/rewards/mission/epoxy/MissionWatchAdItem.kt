/*
 * Draws one watch-ad reward row. After ad is set, refresh writes the reward as "+reward". When
 * showNum is 0, it shows the finished marker and dims the value to 30% opacity. Any other showNum
 * hides the marker and restores full opacity.
 */
package com.evbetor.app.ui.rewards.mission.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import and.legendnovel.app.R
import app.binding.MissionRewardItemBinding
import com.evbetor.app.ui.rewards.mission.domain.AdsItem

class MissionWatchAdItem(context: Context) : FrameLayout(context, null, 0) {

  private val binding by lazy {
    MissionRewardItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.item_mission_watch_ad, this, false)
    ).also {
      addView(it.root)
    }
  }

  lateinit var ad: AdsItem

  fun refresh() {
    binding.missionRewardValue.text = "+${ad.reward}"
    if (ad.showNum == 0) {
      binding.missionFinish.isVisible = true
      binding.missionRewardValue.alpha = 0.3f
    } else {
      binding.missionFinish.isVisible = false
      binding.missionRewardValue.alpha = 1f
    }
  }
}
