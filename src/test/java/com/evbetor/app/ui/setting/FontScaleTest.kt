package com.evbetor.app.ui.setting

import and.legendnovel.app.R
import android.content.Intent
import app.dispatch.AppHelper
import com.evbetor.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class FontScaleTest {

    /** Settings > font scale: the middle stop applied is stored, and the main screen redraws at that scale. */
    @Test
    fun aChosenScaleIsStoredAndTheMainScreenUsesIt() {
        Replacement.server
        val app = RuntimeEnvironment.getApplication()
        val main = Screens.start(MainActivity::class.java, Intent(app, MainActivity::class.java))
        val settings = Screens.start(SettingActivity::class.java)
        settings.findViewById<android.view.View>(R.id.setting_font_scale).performClick()
        val screen = Screens.next() as FontScaleSettingActivity
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<FontScaleFragment>().single()
        val slider = fragment.binding.fontResizeView
        slider.onClick(false, slider.width / 2f - slider.dp(36f) - slider.paddingLeft)
        assertTrue(fragment.binding.settingApply.isEnabled)
        fragment.binding.settingApply.performClick()
        Screens.waitUntil { AppHelper.getAppFontScale() == 1.2f }
        assertTrue(screen.isFinishing)
        val metrics = main.resources.displayMetrics
        assertEquals(1.2f, main.resources.configuration.fontScale)
        assertEquals(metrics.density * 1.2f, metrics.scaledDensity, 0.01f)
    }
}
