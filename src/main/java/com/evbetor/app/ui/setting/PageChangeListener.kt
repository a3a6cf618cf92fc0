package com.evbetor.app.ui.setting

import com.evbetor.app.widget.FontResizeView

/**
 * Follows the font-size slider: grade 1 is the normal scale 1.0, 2 is 1.2 and 3 is 1.4. Apply is
 * enabled only while the chosen scale differs from the one in use.
 */
class PageChangeListener(private val fragment: FontScaleFragment, private val mode: Int) :
    FontResizeView.OnFontChangeListener {
    override fun onFontChange(grade: Int) {
        fragment.fontScale = when (grade) {
            1 -> 1.0f
            2 -> 1.2f
            else -> 1.4f
        }
        fragment.binding.settingApply.isEnabled = fragment.fontScale != fragment.currentScale
    }
}
