package com.dalravik.app.home

import and.legendnovel.app.R
import com.dalravik.app.collectlog.AudioCollectLogActivity
import com.dalravik.app.search.AudioSearchActivity
import com.evbetor.app.injection.AppInjector
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/**
 * The audio tab of the main screen shows the server's audio home feed; its search box opens the
 * audio search and its favourites entry the favourites, each with how far it was listened to.
 */
@RunWith(AppTestRunner::class)
class AudioTabTest {
    @Test
    fun theAudioTabShowsTheFeedAndOpensSearchAndFavourites() {
        val userId = Replacement.signIn()
        Replacement.account(userId).shelf.clear()
        AppInjector.createShelfStore().addToDefaultLibrary(1004).blockingAwait()
        AppInjector.createShelfStore().saveReadLog(1004, 100402, "The Package", (System.currentTimeMillis() / 1000).toInt(), 1).blockingAwait()
        val main = Screens.main("audio")
        Replacement.waitUntil(20_000) { Screens.texts(main).any { it.contains("Starfall Courier") } }

        Screens.tap(Screens.textView(main, "Search audiobooks"))
        assertTrue(Screens.await() is AudioSearchActivity)
        main.findViewById<android.view.View>(R.id.iv_welfare).performClick()
        val favourites = Screens.await()
        assertTrue(favourites is AudioCollectLogActivity)
        Replacement.waitUntil { Screens.texts(favourites!!).contains("Listened to: The Package") }
    }
}
