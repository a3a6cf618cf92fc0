package com.evbetor.app.ui.bookshelf

import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** The shelf tab of the main screen lists the books the server keeps on the reader's shelf. */
@RunWith(AppTestRunner::class)
class BookshelfTest {
    private var userId = 0

    @Before
    fun signIn() {
        userId = Replacement.signIn()
        Replacement.account(userId).shelf.clear()
    }

    private fun openShelf(): MainActivity = Screens.main("bookshelf")

    @Test
    fun aBookAddedToTheShelfIsListedAndGoneOnceRemoved() {
        val store = AppInjector.createShelfStore()
        store.addToDefaultLibrary(1001).blockingAwait()
        val activity = openShelf()
        Replacement.waitUntil { Screens.texts(activity).any { it.contains("The Lighthouse Keeper's Daughter") } }

        store.deleteSingleBookShelf(1001).blockingAwait()
        Replacement.waitUntil { !Replacement.account(userId).shelf.containsKey("1001") }
        val again = openShelf()
        Screens.idle(java.time.Duration.ofSeconds(1))
        Screens.idle()
        assertFalse(Screens.texts(again).any { it.contains("The Lighthouse Keeper's Daughter") })
    }
}
