package com.dalravik.app.home

import and.legendnovel.app.R
import com.dalravik.app.collectlog.AudioCollectLogActivity
import com.evbetor.app.injection.AppInjector
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File

/**
 * The audio tab of the main screen shows the server's audio home feed, which offers only the books
 * the player can play; its favourites entry opens the favourites, each book with how far it was
 * listened to and a button to remove it.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AudioTabTest {
    @Test
    fun theAudioTabShowsTheFeedAndOpensTheFavourites() {
        val userId = Replacement.signIn()
        Replacement.account(userId).shelf.clear()
        AppInjector.createShelfStore().addToDefaultLibrary(1004).blockingAwait()
        AppInjector.createShelfStore().saveReadLog(1004, 100402, "The Package", (System.currentTimeMillis() / 1000).toInt(), 1).blockingAwait()
        val main = Screens.main("audio")
        Replacement.waitUntil(20_000) { Screens.texts(main).containsAll(listOf("Editor's picks", "Starfall Courier")) }
        assertFalse(Screens.texts(main).contains("Quiet Hours"))

        Screens.tap(main, "My favourites")
        val favourites = Screens.await()
        assertTrue(favourites is AudioCollectLogActivity)
        Replacement.waitUntil { Screens.texts(favourites!!).containsAll(listOf("My favourites", "Starfall Courier", "Listened to: The Package", "Remove")) }
        Screens.savePng(favourites!!, File("target/screens/AudioTabTest-favourites.png"))
    }

    /** Signed out, the favourites show their empty page: no audiobooks collected yet. */
    @Test
    fun signedOutTheFavouritesShowTheEmptyPage() {
        assertFalse(AppInjector.isLoggedIn())
        val main = Screens.main("audio")
        Replacement.waitUntil(20_000) { Screens.texts(main).contains("My favourites") }

        Screens.tap(main, "My favourites")
        val favourites = Screens.await()
        assertTrue(favourites is AudioCollectLogActivity)
        val empty = favourites!!.getString(R.string.audio_collect_state_empty)
        Replacement.waitUntil { Screens.texts(favourites).contains(empty) }
    }
}
