package com.evbetor.app.ui.bookdetail

import and.legendnovel.app.R
import android.widget.TextView
import group.deny.app.reader.ReaderActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File

/** A book's detail page as a reader reaches it from the store tab, on a phone-sized screen. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
class BookDetailTest {
    private var userId = 0
    private val title = "The Lighthouse Keeper's Daughter"

    @Before
    fun signIn() {
        userId = Replacement.signIn()
        Replacement.account(userId).shelf.remove("1001")
    }

    /** Taps the book on the store tab. */
    private fun openDetail(): BookDetailActivity {
        val main = Screens.main("recommend")
        Replacement.waitUntil(20_000) { Screens.texts(main).contains(title) }
        Screens.tap(main, title)
        val detail = Screens.next() as BookDetailActivity
        Replacement.waitUntil { Screens.texts(detail).any { it.contains("Mara Ellison") } }
        return detail
    }

    @Test
    fun theDetailShowsTheBookAndTheShelfButtonFollowsTheShelf() {
        val activity = openDetail()
        Screens.savePng(activity, File("target/screens/book-detail.png"))
        val add = activity.findViewById<TextView>(R.id.book_detail_add)

        add.performClick()
        Replacement.waitUntil { Replacement.account(userId).shelf.containsKey("1001") && add.text == "On your bookshelf" }

        add.performClick()
        Replacement.waitUntil { !Replacement.account(userId).shelf.containsKey("1001") && add.text == "Add to bookshelf" }
    }

    @Test
    fun readOpensTheReader() {
        val activity = openDetail()
        activity.findViewById<TextView>(R.id.book_detail_read).performClick()
        assertTrue(Screens.next() is ReaderActivity)

        assertFalse(activity.isFinishing)
    }
}
