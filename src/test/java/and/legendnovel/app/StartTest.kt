package and.legendnovel.app

import and.legendnovel.app.ui.booklabel.BookLabelSetActivity
import and.legendnovel.app.ui.section.SectionChoiceActivity
import android.app.Activity
import android.view.View
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Screens
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun launch(): SplashActivity {
        val splash = Screens.start(SplashActivity::class.java, Screens.launcherIntent())
        Screens.idle(Duration.ofSeconds(1))
        return splash
    }

    private fun onboard(): List<Activity> {
        launch()
        val section = Screens.next()
        assertTrue(section is SectionChoiceActivity)
        section!!.findViewById<View>(R.id.section_choice_woman).performClick()
        section.findViewById<View>(R.id.tv_next_step).performClick()
        Screens.idle()
        // the main screen opens first and the label screen over it: the top one is the last started
        val afterSection = Screens.all()
        val labels = afterSection.first()
        assertTrue(labels is BookLabelSetActivity)
        labels.findViewById<View>(R.id.tv_jump).performClick()
        Screens.idle()
        return afterSection + Screens.all()
    }

    @Test
    fun firstLaunchGoesThroughSectionAndLabelsToMain() {
        val screens = onboard()
        val main = screens.last()
        assertTrue(main is MainActivity)
        assertNotNull(main.findViewById<BottomNavigationView>(R.id.main_home_navigation))
    }

    @Test
    fun secondLaunchGoesStraightToMain() {
        onboard()
        launch()
        // the splash ad that the first launch cached counts down before it goes on
        assertTrue(Screens.await() is MainActivity)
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
            val host = main.supportFragmentManager.findFragmentByTag(MainActivity.MAIN_TAG)!!
            val shown = host.childFragmentManager.findFragmentById(R.id.main_home_container)
            assertEquals(page.first, shown?.tag)
            assertTrue(shown!!.isVisible)
            if (shown.javaClass.simpleName != page.second) missing.add(page.second)
        }
        assertEquals("tab pages not in the build", emptyList<String>(), missing)
    }
}
