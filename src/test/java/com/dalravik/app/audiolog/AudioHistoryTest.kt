package com.dalravik.app.audiolog

import com.evbetor.app.injection.AppInjector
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
 * The audio tab shows the listening history the server keeps; its tile for the rest opens the
 * whole listening history, whose button adds a book to the favourites.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AudioHistoryTest {
    @Test
    fun theTabsHistoryOpensTheWholeHistory() {
        val userId = Replacement.signIn()
        Replacement.account(userId).history.clear()
        Replacement.account(userId).shelf.clear()
        val now = (System.currentTimeMillis() / 1000).toInt()
        for ((i, book) in listOf(1001, 1002, 1003, 1004).withIndex())
            AppInjector.createShelfStore().saveReadLog(book, book * 100 + 1, "", now + i, 1).blockingAwait()
        val main = Screens.main("audio")
        Replacement.waitUntil(20_000) { Screens.texts(main).containsAll(listOf("Listening history", "All you listened to")) }
        Screens.tap(main, "All you listened to")
        val history = Screens.await()
        assertTrue(history is AudioHistoryActivity)
        Replacement.waitUntil { Screens.texts(history!!).containsAll(listOf("Listening history", "Starfall Courier", "Listened to: 1", "Latest: 4", "The Lighthouse Keeper's Daughter", "Add to favourites")) }
        Screens.savePng(history!!, File("target/screens/AudioHistoryTest-history.png"))
        Screens.tap(history!!, "Add to favourites")
        Replacement.waitUntil { Replacement.account(userId).shelf.containsKey("1004") }
    }
}
