package com.evbetor.app.ui.bookdetail

import and.legendnovel.app.R
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import group.deny.app.reader.ReaderActivity
import and.legendnovel.app.ui.discount.DiscountActivity
import org.junit.Assert.assertEquals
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

    /** Share offers its ways; a gift reaches the server and the book's top fans; the discount card opens its page. */
    @Test
    fun shareAGiftAndTheDiscountCard() {
        Replacement.user(userId).coins = 500
        Replacement.account(userId).rewards.removeIf { it["book_id"] == 1001 }
        val activity = openDetail()
        Screens.tap(activity.findViewById<View>(R.id.iv_share_book))
        val share = activity.supportFragmentManager.findFragmentByTag("ThirdShareDialog") as DialogFragment
        assertTrue(Screens.texts(share.dialog!!.window!!.decorView).containsAll(listOf("Facebook", "LINE", "WeChat")))
        share.dismiss()

        Replacement.waitUntil { Screens.find(activity.window.decorView, "No gifts yet") != null }
        Screens.tap(activity, "Send a gift")
        val gift = activity.supportFragmentManager.findFragmentByTag("RewardDialog") as DialogFragment
        val root = gift.dialog!!.window!!.decorView
        Replacement.waitUntil { Screens.find(root, "Send gift") != null }
        Screens.tap(root, "Send gift")
        Replacement.waitUntil { Replacement.account(userId).rewards.any { it["book_id"] == 1001 } }
        Replacement.waitUntil { Screens.find(activity.window.decorView, "No gifts yet") == null }

        Replacement.waitUntil { Screens.find(activity.window.decorView, "Discount card: 20% off every paid chapter") != null }
        Screens.tap(activity, "Open")
        assertEquals(DiscountActivity::class.java.name, Screens.nextAsked())
    }

    @Test
    fun readOpensTheReader() {
        val activity = openDetail()
        activity.findViewById<TextView>(R.id.book_detail_read).performClick()
        assertTrue(Screens.next() is ReaderActivity)

        assertFalse(activity.isFinishing)
    }
}
