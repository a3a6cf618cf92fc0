package com.evbetor.app.ui.bookdetail.topfans

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** The top fans page lists the readers who gave the book the most gifts, as the server ranks them. */
@RunWith(AppTestRunner::class)
class TopFansTest {
    @Test
    fun theBooksTopFansAreListed() {
        Replacement.signIn()
        // Another reader (Shelf) has given book 1003 a gift.
        Replacement.account(20002).rewards.add(mutableMapOf<String, Any>("book_id" to 1003, "prize_id" to 1, "price" to 50))
        val app = RuntimeEnvironment.getApplication()
        // As the book detail page opens it: the id as a string.
        val intent = Intent(app, TopFansActivity::class.java).putExtra("book_id", "1003")
        val activity = Screens.start(TopFansActivity::class.java, intent)
        Replacement.waitUntil { Screens.texts(activity).any { it == "Shelf" } }
    }
}
