/*
 * Shows the font-size setting: it reads the saved scale from AppHelper, sets the slider to the
 * matching grade, and wires the navigation and apply buttons to FontScaleClickListener. Apply
 * starts disabled, and the slider's changes go to PageChangeListener.
 */
package com.evbetor.app.ui.setting

import and.legendnovel.app.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evbetor.app.BaseBindingFragment
import app.binding.ReaderSettingBinding
import app.dispatch.AppHelper

class FontScaleFragment : BaseBindingFragment<ReaderSettingBinding>() {

    /**
     * This is the value the apply button broadcasts. It starts at 1.0f.
     */
    var fontScale: Float = 1.0f

    var currentScale: Float = 1.0f

    override val pageTitle: String
        get() = ""

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return ReaderSettingBinding.bind(inflater.inflate(R.layout.setting_font_sacle, parent, false))
    }

    /**
     * Converts pixels to sp by dividing by scaledDensity. For example, 48px at a scaledDensity of
     * 3.0 gives 16sp.
     */
    fun toSp(px: Float): Float {
        val scale = requireContext().resources.displayMetrics.scaledDensity
        return px / scale
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.title = requireContext().getString(R.string.setting_font_scale)
        binding!!.toolbar.setNavigationOnClickListener(FontScaleClickListener(this, 0))
        binding!!.settingApply.isEnabled = false

        currentScale = AppHelper.getAppFontScale()
        // The comparison is exact float equality, so only 1.0f and 1.2f map to grades 1 and 2. Any
        // other saved scale, such as 1.1f, gives grade 3.
        val grade = when (currentScale) {
            1.0f -> 1
            1.2f -> 2
            else -> 3
        }

        binding!!.fontResizeView.setSliderGrade(grade)
        binding!!.fontResizeView.setOnFontChangeListener(PageChangeListener(this, 3))

        binding!!.settingApply.setOnClickListener(FontScaleClickListener(this, 1))

    }
}
