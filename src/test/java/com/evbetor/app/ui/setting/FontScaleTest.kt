package com.evbetor.app.ui.setting

import and.legendnovel.app.R
import android.graphics.Rect
import android.view.View
import app.dispatch.AppHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FontScaleTest {

    /**
     * Me > Settings > Text size: a tap on the slider's middle stop and Apply store the scale, and the
     * main screen redraws at that scale.
     */
    @Test
    fun aChosenScaleIsStoredAndTheMainScreenUsesIt() {
        Replacement.server
        val main = Screens.main("user")
        // the reader scrolls the Me tab down to Settings
        main.findViewById<View>(R.id.account_center_settings).let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        Screens.idle()
        Screens.tap(main, "Settings")
        val settings = Screens.next() as SettingActivity
        Screens.tap(settings, "Text size")
        val screen = Screens.next() as FontScaleSettingActivity
        Screens.savePng(screen, File("target/screens/font-scale.png"))
        // the preview shows a book row's sample words, at the current size
        val before = Screens.textView(screen, "Recommended for you").textSize
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<FontScaleFragment>().single()
        Screens.tap(fragment.binding.fontResizeView)
        Screens.idle(java.time.Duration.ofMillis(300))
        Screens.tap(screen, "Apply")
        Screens.waitUntil { AppHelper.getAppFontScale() == 1.2f }
        assertTrue(screen.isFinishing)
        val metrics = main.resources.displayMetrics
        assertEquals(1.2f, main.resources.configuration.fontScale)
        assertEquals(metrics.density * 1.2f, metrics.scaledDensity, 0.01f)
        // opened again, the preview shows at the new size
        Screens.tap(settings, "Text size")
        val again = Screens.next() as FontScaleSettingActivity
        Screens.savePng(again, File("target/screens/font-scale-applied.png"))
        assertEquals(before * 1.2f, Screens.textView(again, "Recommended for you").textSize, 0.5f)
    }
}
