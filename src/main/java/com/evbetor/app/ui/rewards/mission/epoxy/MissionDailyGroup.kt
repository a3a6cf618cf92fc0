/*
 * Shows a titled vertical list of Epoxy models inside a frame. Callers assign title and models,
 * then call refresh, which writes the title and passes the models to a private controller that
 * rebuilds the list.
 */
package com.evbetor.app.ui.rewards.mission.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import and.legendnovel.app.R
import app.binding.DailyListBinding
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

class MissionDailyGroup(context: Context) : FrameLayout(context, null, 0) {

  /**
   * Inflated without attaching, then added by hand. The init block reads it first, so the layout
   * is attached during construction.
   */
  private val binding by lazy {
    DailyListBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.item_mission_daily_group_layout, this, false)
    ).also {
      addView(it.root)
    }
  }

  /**
   * Must be assigned before refresh, or reading it throws.
   */
  lateinit var title: String

  var models: List<EpoxyModel<*>> = emptyList()

  private val controller = object : EpoxyController() {

    private var currentModels: List<EpoxyModel<*>>? = null

    override fun buildModels() {
      // currentModels is only set in setModels, which stores the list before it requests a build.
      add(currentModels!!)
    }

    fun setModels(models: List<EpoxyModel<*>>) {
      currentModels = models
      requestModelBuild()
    }
  }

  init {
    binding.dailyList.layoutManager = LinearLayoutManager(context)
    binding.dailyList.setController(controller)
  }

  fun refresh() {
    binding.dailyTitle.text = title
    controller.setModels(models)
  }
}
