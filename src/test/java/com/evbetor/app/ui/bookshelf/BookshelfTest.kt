package com.evbetor.app.ui.bookshelf

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.folder.FolderActivity
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.dispatch.AppHelper
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File
import java.time.Duration

/** The shelf tab: books added from their detail, sorted, managed, removed, and filed in folders. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BookshelfTest {
    private var userId = 0
    private val lighthouse = "The Lighthouse Keeper's Daughter"
    private val ashes = "Ashes of the Ninth Kingdom"
    private val defaultFolder = "\u6211\u7684\u66f8\u67b6"

    @Before
    fun signIn() {
        userId = Replacement.signIn()
        Replacement.account(userId).shelf.clear()
        // The reader has seen the first visit's guide, whose layer would take a tap made while it comes up.
        AppHelper.mPreferences2.edit().putBoolean("show_library_filter_guide", true).putBoolean("shelf_book_guide_showed", true).apply()
    }

    /** Adds each book through its detail page's button, as a reader does. */
    private fun addFromDetail(vararg bookIds: Int) {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        for (id in bookIds) {
            BookDetailActivity.start(host, "test", id)
            val detail = Screens.next() as BookDetailActivity
            Replacement.waitUntil { detail.findViewById<TextView>(R.id.book_detail_add).text.isNotEmpty() }
            detail.findViewById<View>(R.id.book_detail_add).performClick()
            Replacement.waitUntil { Replacement.account(userId).shelf.containsKey("$id") }
        }
    }

    private fun openShelf(vararg titles: String): MainActivity = Screens.main("bookshelf").also { main ->
        Replacement.waitUntil { Screens.texts(main).containsAll(titles.toList()) }
    }

    /** The shelf row showing this title, in the page on screen. */
    private fun row(main: Activity, title: String): View = main.findViewById<RecyclerView>(R.id.rv_bookshelf).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { Screens.texts(it).contains(title) }
    }

    /** The app's last work of this name has run. */
    private fun ran(work: String) = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosForUniqueWork(work).get().map { it.state } == listOf(WorkInfo.State.SUCCEEDED)

    private fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /** The dialog on screen, once the app has shown it (some show after work on other threads). */
    private fun dialog(): View {
        Replacement.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun booksAddedFromTheirDetailAreSortedManagedAndRemoved() {
        addFromDetail(1001, 1002)
        val main = openShelf(lighthouse, ashes)
        Screens.savePng(main, File("target/screens/BookshelfTest-shelf.png"))

        main.findViewById<View>(R.id.sort_type).performClick()
        Screens.savePng(popup(), File("target/screens/BookshelfTest-sort.png"))
        popup().findViewById<View>(R.id.popup_book_shelf_sort1).performClick()
        Screens.idle()
        assertEquals(main.getString(R.string.library_sort_type_read), main.findViewById<TextView>(R.id.sort_type).text.toString())
        assertEquals(1, AppHelper.mPreferences2.getInt("library_book_sort", 0))

        main.findViewById<View>(R.id.bookshelf_top_panel_manager).performClick()
        Screens.savePng(popup(), File("target/screens/BookshelfTest-manage.png"))
        popup().findViewById<View>(R.id.popup_book_shelf_book_manager).performClick()
        Screens.idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.shelf_bottom_action_group).visibility)
        Screens.tap(row(main, ashes))
        Screens.savePng(main, File("target/screens/BookshelfTest-selected.png"))
        main.findViewById<View>(R.id.action_shelf_delete).performClick()
        Replacement.waitUntil { !Replacement.account(userId).shelf.containsKey("1002") }
        Replacement.waitUntil { !Screens.texts(main).contains(ashes) }
        assertTrue(Screens.texts(main).contains(lighthouse))
        assertEquals(View.GONE, main.findViewById<View>(R.id.shelf_bottom_action_group).visibility)
    }

    /** The folder and its book outlive the shelf's push (on leaving the app) and pull (on its next start). */
    @Test
    fun aBookMovedIntoANewFolderIsListedWhenTheFolderOpens() {
        AppInjector.createShelfStore().addToDefaultLibrary(1001).blockingAwait()
        val first = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", "bookshelf")).setup()
        var main: MainActivity = first.get()
        Replacement.waitUntil { Screens.texts(main).contains(lighthouse) }
        main.findViewById<View>(R.id.class_folder).performClick()
        Replacement.waitUntil { Screens.texts(main).contains("+ New folder") }
        Screens.tap(main, "+ New folder")
        dialog().findViewById<EditText>(R.id.dialog_folder_view).setText("Beach reads")
        dialog().findViewById<View>(R.id.dialog_folder_confirm).performClick()
        Replacement.waitUntil { Screens.texts(main).contains("Beach reads") }

        main.findViewById<View>(R.id.class_all).performClick()
        Replacement.waitUntil { Screens.texts(main).contains(lighthouse) }
        main.findViewById<View>(R.id.bookshelf_top_panel_manager).performClick()
        popup().findViewById<View>(R.id.popup_book_shelf_book_manager).performClick()
        Screens.tap(row(main, lighthouse))
        main.findViewById<View>(R.id.action_move_to).performClick()
        Replacement.waitUntil { Screens.texts(dialog()).contains("Beach reads") }
        Screens.tap(dialog(), "Beach reads")
        dialog().findViewById<View>(R.id.dialog_folder_confirm).performClick()
        Screens.idle()
        first.pause().stop()
        Replacement.waitUntil { ran("BookShelfPushWorker") }
        main = openShelf()
        Replacement.waitUntil { ran("BookshelfFolderPullWorker") }

        main.findViewById<View>(R.id.class_folder).performClick()
        Replacement.waitUntil { Screens.texts(main).contains("Beach reads") }
        // A folder that holds a book is not deleted.
        main.findViewById<View>(R.id.bookshelf_top_panel_manager).performClick()
        popup().findViewById<View>(R.id.popup_book_shelf_book_manager).performClick()
        Screens.idle(Duration.ofMillis(100))
        Screens.tap(row(main, "Beach reads"))
        Screens.tap(main.findViewById(R.id.action_folder_delete))
        Screens.savePng(dialog(), File("target/screens/BookshelfTest-folder-not-empty.png"))
        assertTrue(Screens.texts(dialog()).contains(main.getString(R.string.dialog_folder_delete_not_empty)))
        Screens.tap(dialog(), main.getString(R.string.confirm))
        Screens.tap(main, main.getString(R.string.cancel))
        // A second tap on the list within a double tap's time would not be a tap of its own.
        Screens.idle(Duration.ofMillis(400))
        Screens.tap(row(main, "Beach reads"))
        val folder = Screens.next() as FolderActivity
        Replacement.waitUntil { Screens.texts(folder).contains(lighthouse) }
        Screens.savePng(folder, File("target/screens/BookshelfTest-folder.png"))
    }

    /** The long-press sheet of a book in the default folder names that folder (the book is stored under ""). */
    @Test
    fun aBookInTheDefaultFolderNamesItsFolder() {
        AppInjector.createShelfStore().addToDefaultLibrary(1001).blockingAwait()
        val main = openShelf(lighthouse)
        main.findViewById<View>(R.id.class_folder).performClick()
        Replacement.waitUntil { Screens.texts(main).contains(defaultFolder) }
        Screens.tap(row(main, defaultFolder))
        val folder = Screens.next() as FolderActivity
        Replacement.waitUntil { Screens.texts(folder).contains(lighthouse) }
        Screens.tap(Screens.textView(folder, lighthouse), long = true)
        Screens.savePng(dialog(), File("target/screens/BookshelfTest-folder-long-press.png"))
        assertTrue(Screens.texts(dialog()).contains("Folder: $defaultFolder"))
    }

    /** The sheet names the folder of a book added from its detail: the default folder, which the pull of the shelf keeps. */
    @Test
    fun aLongPressOffersTheBooksActions() {
        addFromDetail(1001)
        val main = openShelf(lighthouse)
        Screens.tap(row(main, lighthouse), long = true)
        val texts = Screens.texts(dialog())
        Screens.savePng(dialog(), File("target/screens/BookshelfTest-long-press.png"))
        assertTrue(texts.toString(), texts.containsAll(listOf(lighthouse, main.getString(R.string.dialog_book_del), "Folder: \u6211\u7684\u66f8\u67b6")))
        dialog().findViewById<View>(R.id.dialog_book_del).performClick()
        Replacement.waitUntil { !Replacement.account(userId).shelf.containsKey("1001") }
        Replacement.waitUntil { !Screens.texts(main).contains(lighthouse) }
    }

    /** With no sort chosen, the shelf reads "Last read" on the install day and "My order" once a day has passed. */
    @Test
    fun theInstallDaysLastReadSortTurnsToMyOrderADayLater() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        AppHelper.mPreferences2.edit().remove("library_book_sort").apply()
        val sort = { main: MainActivity -> main.findViewById<TextView>(R.id.sort_type).text.toString() }
        info.firstInstallTime = System.currentTimeMillis()
        assertEquals("Last read", sort(openShelf()))
        info.firstInstallTime -= Duration.ofDays(2).toMillis()
        assertEquals("My order", sort(openShelf()))
    }

    /** In manage mode "Select all" takes every book, and its second tap leaves them all again. */
    @Test
    fun selectAllTakesEveryBookOnTheShelf() {
        AppInjector.createShelfStore().run { addToDefaultLibrary(1001).blockingAwait(); addToDefaultLibrary(1002).blockingAwait() }
        val main = openShelf(lighthouse, ashes)
        main.findViewById<View>(R.id.bookshelf_top_panel_manager).performClick()
        popup().findViewById<View>(R.id.popup_book_shelf_book_manager).performClick()
        Screens.idle()
        val selectAll = main.findViewById<TextView>(R.id.bookshelf_top_panel_all)
        selectAll.performClick()
        assertEquals(main.getString(R.string.folder_cancel_all), selectAll.text.toString())
        selectAll.performClick()
        assertEquals(main.getString(R.string.select_all), selectAll.text.toString())
        selectAll.performClick()
        main.findViewById<View>(R.id.action_shelf_delete).performClick()
        Replacement.waitUntil { Replacement.account(userId).shelf.values.none { it["type"] == 1 } }
    }
}
