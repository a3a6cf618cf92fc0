package com.evbetor.app.ui.home.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import app.dispatch.DensityUtils

/**
 * The closing strip of the daily section: an empty row in the section's colour, below its grid.
 */
@SuppressLint("ViewConstructor")
class DailyFooterItem(context: Context) : FrameLayout(context) {
    var margin: Int = 0
        set(value) {
            field = value
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = value; layoutParams = it }
        }

    var color: Int = 0
        set(value) {
            field = value
            setBackgroundColor(value)
        }

    init {
        minimumHeight = DensityUtils.dp(16)
    }
}
