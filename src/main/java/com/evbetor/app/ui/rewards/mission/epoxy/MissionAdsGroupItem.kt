/*
 * Shows a group of watch-ad missions as a horizontal list inside a card. The card's footer
 * switches between a countdown, a watch button and a finished mark. The owner sets adsGroup and
 * models, then calls render, which hands the models to an inner Epoxy controller and picks the
 * footer from adsGroup.state. A tap on the watch button and the end of the countdown are passed
 * out through adClickedListener and timerFinishedListener, so the owner decides what happens next.
 */
package com.evbetor.app.ui.rewards.mission.epoxy

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.DailyMissionBinding
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.evbetor.app.ui.rewards.mission.domain.AdsGroup
import com.evbetor.app.ui.rewards.mission.domain.AdsItem
import com.evbetor.app.widget.CenterLayoutManager

class MissionAdsGroupItem(context: Context) : FrameLayout(context, null, 0) {
    /**
     * The layout is inflated and attached to this frame on first use; the init block reads it
     * first, so it is built during construction.
     */
    private val binding: DailyMissionBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_mission_watch_ad_layout, this, false)
        addView(view)
        DailyMissionBinding.bind(view)
    }

    var adClickedListener: ((AdsItem) -> Unit)? = null
    var timerFinishedListener: (() -> Unit)? = null

    /**
     * Must be set before render or scrollToCurrentAd, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adsGroup: AdsGroup
    /**
     * Only render reads this, so a new list shows only after the next render call.
     */
    var models: List<EpoxyModel<*>> = emptyList()

    /**
     * The controller rebuilds from whatever list setModels last stored, so buildModels relies on
     * setModels having run first.
     */
    private val controller = object : EpoxyController() {
        private var currentModels: List<EpoxyModel<*>>? = null

        override fun buildModels() {
            add(currentModels!!)
        }

        fun setModels(currentModels: List<EpoxyModel<*>>) {
            this.currentModels = currentModels
            requestModelBuild()
        }
    }

    init {
        binding.rvWatchAd.apply {
            layoutManager = CenterLayoutManager(RecyclerView.HORIZONTAL, false)
            adapter = controller.adapter
        }
    }

    /**
     * Centres the list on adsGroup.currentIndex; for example, index 3 brings the fourth ad toward
     * the middle.
     */
    fun scrollToCurrentAd() {
        val centerLayoutManager = binding.rvWatchAd.layoutManager as CenterLayoutManager
        val currentIndex = adsGroup.currentIndex
        val recyclerView = binding.rvWatchAd
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            // The index is read before posting, and the scroll runs on a later pass of the view's
            // message queue, not inside render.
            recyclerView.post {
                centerLayoutManager.smoothScrollToPosition(recyclerView, RecyclerView.State(), currentIndex)
            }
        }
    }

    fun render() {
        controller.setModels(models)
        binding.tvDailyTitle.text =
            context.getString(R.string.mission_ad_group_watch_ad, adsGroup.totalReward)
        // Captured before the state switch, so the click listener below sends the ad that was next
        // when this render ran.
        val item = adsGroup.nextAd
        // 2: waiting for the countdown, 1: the next ad can be watched, otherwise all done
        when (adsGroup.state) {
            2 -> {
                binding.missionAdFinish.visibility = View.GONE
                binding.missionAdTiming.visibility = View.VISIBLE
                binding.missionAdButtonComplete.visibility = View.GONE
                // The listener, pattern and remaining cooldown are all set before startTimer, so
                // the timer starts with them in place.
                binding.missionAdTiming.setOnTimerFinishListener { timerFinishedListener?.invoke() }
                binding.missionAdTiming.timePatterIsMinAndSecond = true
                binding.missionAdTiming.timePattern = "%1\$02d:%2\$02d"
                binding.missionAdTiming.setLimitDuring(adsGroup.cooldownRemaining)
                binding.missionAdTiming.startTimer()
                scrollToCurrentAd()
            }
            1 -> {
                binding.missionAdFinish.visibility = View.GONE
                binding.missionAdTiming.visibility = View.GONE
                binding.missionAdButtonComplete.visibility = View.VISIBLE
                scrollToCurrentAd()
            }
            else -> {
                binding.missionAdFinish.visibility = View.VISIBLE
                binding.missionAdTiming.visibility = View.GONE
                binding.missionAdButtonComplete.visibility = View.GONE
            }
        }

        // Set again on every render, replacing the previous listener.
        binding.missionAdButtonComplete.setOnClickListener {
            adClickedListener?.invoke(item!!)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
