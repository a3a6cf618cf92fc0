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
import java.time.Duration

/**
 * The audio tab's search box opens the audio search; a keyword lists the matching audiobooks (none for
 * a book that has no audio), and after a search with the field empty the next keyword lists the
 * matching book, which opens its player.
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
        val field = search.findViewById<EditText>(R.id.search_view)
        val results = { search.supportFragmentManager.fragments.filterIsInstance<AudioSearchFragment>().last().requireView() }
        // Search is tapped as the pause after typing ends, when the typed word is searched too.
        field.setText("Quiet")
        Screens.idle(Duration.ofMillis(299))
        Screens.tap(search, "Search")
        Replacement.waitUntil { Screens.texts(results()).contains("Nothing here yet") }
        assertFalse(Screens.texts(search).contains("Quiet Hours"))
        field.setText("")
        Screens.tap(search, "Search")
        field.setText("Starfall")
        Screens.tap(search, "Search")
        Replacement.waitUntil { Screens.texts(results()).contains("Starfall Courier") }
        Screens.tap(results(), "Starfall Courier")
        assertEquals(AudioActivity::class.java.name, Screens.nextAsked())
    }
}
