package com.dalravik.app.search

import and.legendnovel.app.R
import android.widget.EditText
import com.dalravik.app.audio.ui.AudioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/**
 * The audio tab's search box opens the audio search; a keyword, searched after a search with the field
 * still empty, lists the matching book, which opens its player.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AudioSearchTest {
    @Test
    fun aKeywordListsTheMatchingBook() {
        Replacement.signIn()
        val main = Screens.main("audio")
        Replacement.waitUntil(20_000) { Screens.texts(main).contains("Search audiobooks") }
        Screens.tap(main, "Search audiobooks")
        val search = Screens.await() as AudioSearchActivity
        Screens.tap(search, "Search")
        search.findViewById<EditText>(R.id.search_view).setText("Starfall")
        Screens.tap(search, "Search")
        val results = { search.supportFragmentManager.fragments.filterIsInstance<AudioSearchFragment>().single { it.isVisible }.requireView() }
        Replacement.waitUntil { Screens.texts(results()).contains("Starfall Courier") }
        assertFalse(Screens.texts(results()).contains("Quiet Hours"))
        Screens.tap(results(), "Starfall Courier")
        assertEquals(AudioActivity::class.java.name, Screens.nextAsked())
    }
}
