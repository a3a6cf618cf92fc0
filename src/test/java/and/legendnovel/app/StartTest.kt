package and.legendnovel.app

import and.legendnovel.app.ui.booklabel.BookLabelSetActivity
import and.legendnovel.app.ui.section.SectionChoiceActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.time.Duration
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class StartTest {

    private fun launch(): SplashActivity {
        val splash = Screens.start(SplashActivity::class.java, Screens.launcherIntent())
        Screens.idle(Duration.ofSeconds(1))
        return splash
    }

    /** A first start as a reader sees it: picks "For her" and goes on, then skips the labels. */
    private fun onboard(): List<Activity> {
        launch()
        val section = Screens.next()
        assertTrue(section is SectionChoiceActivity)
        Screens.tap(section!!, "For her")
        Screens.tap(section, "Next")
        // the main screen opens first and the label screen over it: the top one is the last started
        val afterSection = Screens.all()
        val labels = afterSection.first()
        assertTrue(labels is BookLabelSetActivity)
        Screens.tap(labels, "Skip")
        return afterSection + Screens.all()
    }

    private fun shownTab(main: MainActivity) = main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_TAG)!!
        .childFragmentManager.findFragmentById(R.id.main_home_container)

    @Test
    fun firstLaunchGoesThroughSectionAndLabelsToMain() {
        val screens = onboard()
        val main = screens.last()
        assertTrue(main is MainActivity)
        assertNotNull(main.findViewById<BottomNavigationView>(R.id.main_home_navigation))
    }

    /** The section a reader picks is the one whose channels and books the store shows (the app's woman is 1). */
    @Test
    fun aReaderWhoPicksForHerSeesTheWomensChannels() {
        val store = Replacement.server.store()
        fun of(list: List<Map<String, Any?>>, key: String, section: Int) =
            list.filter { (it["section"] as Number).toInt() == section }.map { it[key].toString() }
        val hers = of(store.list("channels"), "name", 1)
        val his = of(store.list("channels"), "name", 2) + of(store.books, "title", 2)
        val main = onboard().last() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.main_home_navigation).selectedItemId = R.id.main_nav_store
        // the banners on top leave room for the first rows of her books only
        val herBooks = of(store.books, "title", 1)
        Screens.waitUntil(20_000) { Screens.texts(main).let { it.containsAll(hers) && it.any { t -> t in herBooks } } }
        assertEquals(emptyList<String>(), Screens.texts(main).filter { it in his })
    }

    @Test
    fun secondLaunchGoesStraightToMain() {
        onboard()
        launch()
        // the splash ad that the first launch cached counts down before it goes on
        assertTrue(Screens.await() is MainActivity)
    }

    /** A reader who leaves the splash screen at once is not taken on to the next screen. */
    @Test
    fun leavingTheSplashAtOnceOpensNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Screens.launcherIntent()).setup()
        splash.get().onBackPressed()
        splash.pause().stop().destroy()
        Screens.idle(Duration.ofSeconds(2))
        assertNull(Screens.nextAsked())
    }

    @Test
    fun choosingATabShowsItsFragment() {
        val main = onboard().last() as MainActivity
        val navigation = main.findViewById<BottomNavigationView>(R.id.main_home_navigation)
        val tabs = mapOf(
            R.id.main_nav_bookshelf to ("bookshelf" to "BookShelfFragment"),
            R.id.main_nav_fm to ("audio" to "AudioFragment"),
            R.id.main_nav_discover to ("discover" to "DiscoverFragment"),
            R.id.main_nav_user to ("user" to "AccountCenterFragment"),
            R.id.main_nav_store to ("recommend" to "BookStoreFragment")
        )
        val missing = ArrayList<String>()
        for ((item, page) in tabs) {
            navigation.selectedItemId = item
            Screens.idle()
            val shown = shownTab(main)
            assertEquals(page.first, shown?.tag)
            assertTrue(shown!!.isVisible)
            if (shown.javaClass.simpleName != page.second) missing.add(page.second)
        }
        assertEquals("tab pages not in the build", emptyList<String>(), missing)
    }

    /** Other screens open the main screen on a tab through the open.page.HOME action. */
    @Test
    fun theHomeActionOpensTheTabItNames() {
        val app = RuntimeEnvironment.getApplication()
        app.startActivity(Intent("open.page.HOME").putExtra("tab", "discover").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val main = Screens.next() as MainActivity
        assertEquals("discover", shownTab(main)?.tag)
    }

    /** A link the main screen is opened with (a deep link, the server's links) opens its screen. */
    @Test
    fun aLinkOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        Screens.start(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .setData(Uri.parse("legendnovelapp://navigator/book/1002")))
        assertTrue(Screens.all().any { it is BookDetailActivity })
    }

    @Test
    fun backOnTheMainScreenAsksBeforeLeaving() {
        val main = Screens.start(MainActivity::class.java)
        fun answer(button: String) {
            main.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            assertTrue("Leave the app?" in Screens.texts(dialog))
            Screens.find(dialog, button)!!.performClick()
        }
        answer("Cancel")
        assertFalse(main.isFinishing)
        answer("Exit")
        assertTrue(main.isFinishing)
    }

    /** The main screen made anew (turned, or a new text size) keeps the tab picked on the bottom bar, and does not open its link again. */
    @Test
    fun aRemadeMainScreenKeepsThePickedTabAndDoesNotReopenItsLink() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .setData(Uri.parse("legendnovelapp://navigator/book/1002"))).setup()
        Screens.idle()
        assertTrue(BookDetailActivity::class.java.name in generateSequence { Screens.nextAsked() }.toList())
        controller.get().findViewById<BottomNavigationView>(R.id.main_home_navigation).selectedItemId = R.id.main_nav_user
        Screens.idle()
        assertEquals("user", shownTab(controller.get())?.tag)
        controller.recreate()
        Screens.idle()
        assertEquals("user", shownTab(controller.get())?.tag)
        assertFalse(BookDetailActivity::class.java.name in generateSequence { Screens.nextAsked() }.toList())
    }
}
