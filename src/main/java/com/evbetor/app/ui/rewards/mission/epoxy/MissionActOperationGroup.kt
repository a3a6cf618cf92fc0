/*
 * Shows a titled, horizontally scrolling row of Epoxy models with a "more" button. Callers set
 * title, models and actMoreListener, then call refresh, which writes the title, hands the stored
 * models to an inner controller that rebuilds, and wires the button. setModels here only stores
 * the list, so nothing reaches the screen until refresh.
 */
package com.evbetor.app.ui.rewards.mission.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import and.legendnovel.app.R
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import app.binding.WelfareActBinding

class MissionActOperationGroup(context: Context) : FrameLayout(context, null, DEFAULT_VALUE) {

    /**
     * Inflated without attaching and then added by hand; init touches it first, so the layout
     * exists as soon as the view is constructed.
     */
    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.cqsc_welfare_act_list, this, false)
        addView(root)
        WelfareActBinding.bind(root)
    }

    private val controller = object : EpoxyController() {
        private var currentModels: List<EpoxyModel<*>>? = null
        override fun buildModels() {
            // Relies on setModels having run before any build, since the list starts as null.
            add(currentModels!!)
        }

        fun setModels(models: List<EpoxyModel<*>>) {
            currentModels = models
            requestModelBuild()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        with(binding.welfareActList) {
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            setController(controller)
        }
    }

    /**
     * Must be assigned before refresh, which reads it.
     */
    lateinit var title: String
    private var models: List<EpoxyModel<*>> = emptyList()
    var actMoreListener: (() -> Unit)? = null

    fun setModels(models: List<EpoxyModel<*>>) {
        this.models = models
    }


    fun refresh() {
        binding.welfareActTitle.text = title
        controller.setModels(models)

        // The listener is read at click time, so a later change to actMoreListener still takes
        // effect.
        binding.welfareActMore.setOnClickListener {
            actMoreListener?.invoke()
        }
    }
}
