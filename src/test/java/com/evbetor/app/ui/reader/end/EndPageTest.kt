package com.evbetor.app.ui.reader.end

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** The end page of a finished book shows the book and the server's first recommendation after it. */
@RunWith(AppTestRunner::class)
class EndPageTest {
    @Test
    fun theEndPageShowsTheFinishedBookAndTheServersRecommendation() {
        Replacement.signIn()
        val app = RuntimeEnvironment.getApplication()
        // As the reader opens it when the last page is passed.
        val intent = Intent(app, EndActivity::class.java).putExtra("book_id", 1001)
        val activity = Screens.start(EndActivity::class.java, intent)
        Replacement.waitUntil {
            val texts = Screens.texts(activity)
            texts.any { it.contains("The Lighthouse Keeper's Daughter") } &&
                texts.any { it.contains("Ashes of the Ninth Kingdom") }
        }
    }
}
