package com.evbetor.app.ui.readlog

import and.legendnovel.app.ui.bookshelf.readlog.ReadLogActivity
import android.content.Intent
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.user.readlog.BookHistoryActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** A chapter the reader records shows in the reading history of the Me tab and of the shelf. */
@RunWith(AppTestRunner::class)
class ReadingHistoryTest {

    @Test
    fun aBookReadIsListedInTheHistory() {
        Replacement.signIn()
        val now = (System.currentTimeMillis() / 1000).toInt()
        // As the reader loads the book and keeps where reading stopped (BookReaderViewModel.loadBook, saveReadProgress).
        val reader = AppInjector.provideBookshelfRepository()
        reader.getBook(1001).blockingGet()
        reader.saveReadLog(1001, 100102, "Driftwood", now, 1).blockingAwait()
        val app = RuntimeEnvironment.getApplication()

        val history = Screens.start(BookHistoryActivity::class.java, Intent(app, BookHistoryActivity::class.java))
        Replacement.waitUntil { read(Screens.texts(history)) }

        val shelfLog = Screens.start(ReadLogActivity::class.java, Intent(app, ReadLogActivity::class.java))
        Replacement.waitUntil { read(Screens.texts(shelfLog)) }
    }

    /** The row names the book and the chapter reading stopped at. */
    private fun read(texts: List<String>) =
        texts.any { it.contains("The Lighthouse Keeper's Daughter") } && texts.any { it.contains("Driftwood") }
}
