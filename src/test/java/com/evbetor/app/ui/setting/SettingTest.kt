package com.evbetor.app.ui.setting

import and.legendnovel.app.R
import android.widget.TextView
import app.dispatch.AppHelper
import com.evbetor.app.common.config.FlipAnimation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class SettingTest {

    @Test
    fun thePageFlipChoiceIsStoredAndShown() {
        Replacement.server
        val activity = Screens.start(SettingActivity::class.java)
        activity.findViewById<android.view.View>(R.id.setting_flip_animation).performClick()
        Screens.idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.flip_animation_translation_vertical).performClick()
        Screens.idle()
        assertEquals(FlipAnimation.TRANSLATION_VERTICAL, AppHelper.getFlipAnimation())
        assertEquals(FlipAnimation.TRANSLATION_VERTICAL.desc, activity.findViewById<TextView>(R.id.setting_flip_value).text.toString())
    }
}
