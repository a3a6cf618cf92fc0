package com.dalravik.app.search

import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.time.Duration

/** Audio search with a keyword lists the matching audio books. */
@RunWith(AppTestRunner::class)
class AudioSearchTest {
    @Test
    fun aKeywordListsTheMatchingBooks() {
        Replacement.server
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AudioSearchActivity::class.java).setData(Uri.parse("legendnovelapp://navigator/audio/search?keyword=Starfall"))
        val activity = Screens.start(AudioSearchActivity::class.java, intent)
        Screens.idle(Duration.ofMillis(400))
        Replacement.waitUntil { Screens.texts(activity).any { it.contains("Starfall Courier") } }
    }
}
