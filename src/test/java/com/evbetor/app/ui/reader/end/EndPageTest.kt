package com.evbetor.app.ui.reader.end

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File

/**
 * The end page of a finished book shows the book and the server's first recommendation after it: its read
 * count, its first chapters with their titles, and a Read now bar that opens the reader.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EndPageTest {
    /** The signed-in reader's end page of book 1001, as the reader opens it when the last page is passed. */
    private fun openEndPage(): EndActivity {
        Replacement.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), EndActivity::class.java).putExtra("book_id", 1001)
        return Screens.start(EndActivity::class.java, intent)
    }

    @Test
    fun theEndPageShowsTheFinishedBookAndTheServersRecommendation() {
        val activity = openEndPage()
        Replacement.waitUntil {
            val texts = Screens.texts(activity)
            texts.any { it.contains("The Lighthouse Keeper's Daughter") } &&
                texts.any { it.contains("Ashes of the Ninth Kingdom") } && texts.contains("Read now")
        }
        val texts = Screens.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("32800 reads", "The Cartographer", "The Unburned Road")))
        Screens.savePng(activity, File("target/screens/EndPageTest-end.png"))
        Screens.tap(activity, "Read now")
        assertTrue(Screens.nextAsked().orEmpty().contains("Reader"))
    }

    /** Another book with fewer free chapters shows only its own: the previous book's chapter titles are gone. */
    @Test
    fun anotherBookWithFewerChaptersLeavesNoneOfThePreviousBooksChapters() {
        val activity = openEndPage()
        Replacement.waitUntil { Screens.texts(activity).contains("The Unburned Road") }
        // Quiet Hours, a later recommendation, has two free chapters where Ashes of the Ninth Kingdom has three.
        Replacement.waitUntil(shown = { Screens.texts(activity) }) {
            if (!Screens.texts(activity).contains("Quiet Hours")) Screens.tap(activity, "Another book")
            Screens.texts(activity).containsAll(listOf("Quiet Hours", "Night Shift", "Overdue"))
        }
        val texts = Screens.texts(activity)
        assertFalse(texts.toString(), texts.contains("The Unburned Road"))
    }
}
