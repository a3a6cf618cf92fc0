package and.legendnovel.app

import and.legendnovel.app.ui.booklabel.BookLabelSetActivity
import android.app.Activity
import android.view.View
import android.widget.EditText
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.Screens
import java.io.File
import java.time.Duration

/**
 * The README's start command (not one of the tests): starts the launcher screen with the real
 * application against the replacement server and goes where a first-time user goes, tapping what
 * the screens show: the section choice, the labels (skipped), the main screen's tabs, the store's
 * "more" list, a channel and its shortcuts, search, the discover tab's genres and rankings, and the
 * exit dialog. For each screen it prints the texts it shows and saves a picture of it under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTheApp {
    private val out = File("target/screens")
    private var count = 0

    private fun show(root: View, name: String) {
        // lets the app's requests come back (real time) while its timers run (the looper's clock)
        repeat(10) {
            Screens.idle(Duration.ofMillis(200))
            Thread.sleep(100)
        }
        count++
        println("== screen $count: $name")
        Screens.texts(root).forEach { println("   $it") }
        ShadowDialog.getShownDialogs().filter { it.isShowing && it.window?.decorView !== root }
            .forEach { println("   (over it: ${it.javaClass.name} ${Screens.texts(it.window!!.decorView)})") }
        val file = File(out, "%02d-%s.png".format(count, name))
        Screens.savePng(root, file)
        println("   picture: ${file.path}")
    }

    private fun show(activity: Activity, name: String = activity.javaClass.simpleName) =
        show(activity.window.decorView, name)

    /** Taps [text] on [from] and shows the screens that the tap opens; the last one, or null. */
    private fun open(from: Activity, text: String): Activity? {
        Screens.find(from.window.decorView, text)?.let { Screens.tap(it) }
            ?: return null.also { println("== (no \"$text\" on ${from.javaClass.simpleName})") }
        Screens.idle(Duration.ofSeconds(2))
        return Screens.all().onEach { show(it) }.lastOrNull()
    }

    @Test
    fun start() {
        val splash = Screens.start(SplashActivity::class.java, Screens.launcherIntent())
        show(splash)
        Screens.idle(Duration.ofSeconds(1))
        val section = Screens.next() ?: return
        show(section)
        Screens.tap(section, "For her")
        show(section, "SectionChoiceActivity-chosen")
        Screens.tap(section, "Next")
        val afterSection = Screens.all()
        val labels = afterSection.firstOrNull { it is BookLabelSetActivity } ?: return
        show(labels)
        Screens.tap(labels, "Skip")
        val main = (afterSection + Screens.all()).lastOrNull { it is MainActivity } as? MainActivity ?: return
        val navigation = main.findViewById<BottomNavigationView>(R.id.main_home_navigation)
        fun tab(item: Int, name: String) {
            navigation.selectedItemId = item
            show(main, "MainActivity-$name")
        }

        tab(R.id.main_nav_store, "store")
        open(main, "More")?.finish()
        for (shortcut in listOf("Handpicked", "Finished", "Free", "Rankings", "Second Chances", "Topics")) open(main, shortcut)?.finish()
        Screens.tap(main, "Romance")
        show(main, "MainActivity-store-Romance")
        Screens.tap(main, "For you")

        main.findViewById<View>(R.id.home_recommend_search_box).performClick()
        val search = Screens.next() ?: return
        show(search, "SearchActivity-hints")
        Screens.tap(search, "lighthouse")
        show(search, "SearchActivity-lighthouse")
        search.findViewById<EditText>(R.id.search_view).setText("zzqxv")
        Screens.tap(search, "Search")
        show(search, "SearchActivity-no-match")
        search.finish()

        tab(R.id.main_nav_bookshelf, "bookshelf")
        // a new reader's first visit shows the shelf's guide over the screen: a tap goes on
        Screens.tap(main.window.decorView)
        show(main, "MainActivity-bookshelf-after-guide")
        tab(R.id.main_nav_fm, "audio")
        tab(R.id.main_nav_discover, "discover")
        open(main, "Romance")?.finish()
        // the rankings are on the men's page (for a reader who chose women, that page shows genres only)
        Screens.tap(main, "For him")
        // the pager slides to the page before its ranking can be tapped
        show(main, "MainActivity-discover-For-him")
        Screens.tap(main, "Most Read")
        show(main, "MainActivity-discover-Most-Read")
        tab(R.id.main_nav_user, "me")

        main.onBackPressed()
        ShadowDialog.getLatestDialog()?.let { show(it.window!!.decorView, "MainActivity-exit-dialog") }
    }
}
