package com.evbetor.app.ui.bookdetail

import and.legendnovel.app.R
import android.app.Activity
import android.widget.TextView
import com.evbetor.app.injection.AppInjector
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class BookDetailTest {
    private var userId = 0

    @Before
    fun signIn() {
        userId = Replacement.signIn()
        Replacement.account(userId).shelf.remove("1001")
    }

    /** The app opens the detail from one of its screens: started from an activity, as there. */
    private fun openDetail(): BookDetailActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BookDetailActivity.start(host, "test", 1001)
        return Screens.next() as BookDetailActivity
    }

    @Test
    fun theDetailLoadsAndAddsTheBookToTheShelf() {
        val activity = openDetail()
        Replacement.waitUntil { Screens.texts(activity).any { it.contains("The Lighthouse Keeper's Daughter") } }

        activity.findViewById<TextView>(R.id.book_detail_add).performClick()
        Replacement.waitUntil { Replacement.account(userId).shelf.containsKey("1001") }
        // The shelf the app reads back from the server lists the book.
        val shelf = AppInjector.createShelfStore()
        Replacement.waitUntil {
            activity.findViewById<TextView>(R.id.book_detail_add).text == activity.getString(R.string.detail_already_detail)
        }
        assertTrue(Replacement.account(userId).shelf.containsKey("1001"))
        assertTrue(shelf.getFavoriteBookShelf(1001).blockingFirst().isNotEmpty())
    }

    @Test
    fun readOpensTheReader() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openDetail()
        Replacement.waitUntil { Screens.texts(activity).any { it.contains("The Lighthouse Keeper's Daughter") } }
        activity.findViewById<TextView>(R.id.book_detail_read).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertTrue(next?.component?.className.orEmpty().contains("Reader"))
    }
}
