package com.evbetor.app.ui.readlog

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.readlog.ReadLogActivity
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.user.readlog.BookHistoryActivity
import org.junit.Assert.assertEquals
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
import and.legendnovel.app.ui.bookshelf.readlog.ReadLogFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A book the reader read shows in the reading history of the shelf and of the Me tab. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReadingHistoryTest {
    private val title = "The Lighthouse Keeper's Daughter"
    private var userId = 0

    @Before
    fun readABook() {
        userId = Replacement.signIn()
        val now = (System.currentTimeMillis() / 1000).toInt()
        // As the reader loads the book and keeps where reading stopped (BookReaderViewModel.loadBook, saveReadProgress).
        val reader = AppInjector.provideBookshelfRepository()
        reader.getBook(1001).blockingGet()
        reader.saveReadLog(1001, 100102, "Driftwood", now, 1).blockingAwait()
    }

    /** The row names the book and the chapter reading stopped at. */
    private fun read(texts: List<String>) = texts.contains(title) && texts.any { it.contains("Driftwood") }

    private fun firstRow(screen: Activity, list: Int): View = screen.findViewById<RecyclerView>(list).getChildAt(0)

    private fun opensTheReader(): Boolean = Screens.nextAsked().orEmpty().contains("Reader")

    @Test
    fun theShelfsHistoryOpensABookAndDeletesItInEditMode() {
        val main = Screens.main("bookshelf")
        main.findViewById<View>(R.id.bookshelf_top_panel_history).performClick()
        val log = Screens.next() as ReadLogActivity
        Replacement.waitUntil { read(Screens.texts(log)) }
        Screens.savePng(log, File("target/screens/ReadingHistoryTest-shelf.png"))
        assertEquals(View.GONE, log.findViewById<View>(R.id.book_button_view).visibility)
        Screens.tap(firstRow(log, R.id.rv_bookshelf))
        assertTrue(opensTheReader())

        log.findViewById<View>(R.id.book_log_top_panel_manager).performClick()
        assertEquals(View.VISIBLE, log.findViewById<View>(R.id.book_button_view).visibility)
        Screens.tap(firstRow(log, R.id.rv_bookshelf))
        Screens.savePng(log, File("target/screens/ReadingHistoryTest-edit.png"))
        log.findViewById<View>(R.id.read_log_delete).performClick()
        Replacement.waitUntil { !Replacement.account(userId).history.containsKey(1001) }
        Replacement.waitUntil { !Screens.texts(log).contains(title) }
        assertEquals(View.GONE, log.findViewById<View>(R.id.book_button_view).visibility)
    }

    @Test
    fun theMeTabsHistoryOpensABook() {
        val main = Screens.main("user")
        main.findViewById<View>(R.id.account_center_book_history).performClick()
        val history = Screens.next() as BookHistoryActivity
        Replacement.waitUntil { read(Screens.texts(history)) }
        Screens.savePng(history, File("target/screens/ReadingHistoryTest-me.png"))
        Screens.tap(firstRow(history, R.id.book_history_list))
        assertTrue(opensTheReader())
    }

    /** Turned (the screen built again from its saved state), the shelf's history shows its list once. */
    @Test
    fun theShelfsHistoryShowsOneListWhenTheScreenIsBuiltAgain() {
        val main = Screens.main("bookshelf")
        main.findViewById<View>(R.id.bookshelf_top_panel_history).performClick()
        val asked = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(ReadLogActivity::class.java, asked).setup()
        Replacement.waitUntil { read(Screens.texts(screen.get())) }

        screen.recreate()
        val log = screen.get()
        Replacement.waitUntil { read(Screens.texts(log)) }
        assertEquals(1, log.supportFragmentManager.fragments.count { it is ReadLogFragment })
        assertEquals(1, Screens.texts(log).count { it == title })
    }
}
