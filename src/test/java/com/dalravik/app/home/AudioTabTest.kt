package com.dalravik.app.home

import android.content.Intent
import com.evbetor.app.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** The audio tab of the main screen shows the server's audio home feed. */
@RunWith(AppTestRunner::class)
class AudioTabTest {
    @Test
    fun theAudioTabShowsTheHomeFeed() {
        Replacement.signIn()
        val app = RuntimeEnvironment.getApplication()
        val main = Screens.start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("tab", "audio"))
        Replacement.waitUntil(20_000) { Screens.texts(main).any { it.contains("Starfall Courier") } }
    }
}
