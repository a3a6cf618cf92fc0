package and.legendnovel.app

import android.app.Activity
import android.view.View
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.Screens
import java.io.File
import java.time.Duration

/**
 * The README's start command (not one of the tests): starts the launcher screen with the real
 * application against the replacement server, goes where a first-time user goes, and for each
 * screen prints the texts it shows and saves a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTheApp {
    private val out = File("target/screens")
    private var count = 0

    private fun show(activity: Activity, name: String = activity.javaClass.simpleName) {
        Screens.idle(Duration.ofSeconds(2))
        count++
        println("== screen $count: $name")
        Screens.texts(activity).forEach { println("   $it") }
        val file = File(out, "%02d-%s.png".format(count, name))
        Screens.savePng(activity, file)
        println("   picture: ${file.path}")
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)?.performClick()
        Screens.idle()
    }

    @Test
    fun start() {
        val splash = Screens.start(SplashActivity::class.java, Screens.launcherIntent())
        show(splash)
        Screens.idle(Duration.ofSeconds(1))
        var screen = Screens.next() ?: return
        show(screen)
        click(screen, R.id.section_choice_woman)
        click(screen, R.id.tv_next_step)
        for (next in Screens.all()) {
            screen = next
            show(screen)
        }
        click(screen, R.id.tv_jump)
        for (next in Screens.all()) {
            screen = next
            show(screen)
        }
        val main = screen as? MainActivity ?: return
        val navigation = main.findViewById<BottomNavigationView>(R.id.main_home_navigation)
        val tabs = listOf(
            R.id.main_nav_store to "store", R.id.main_nav_bookshelf to "bookshelf",
            R.id.main_nav_fm to "audio", R.id.main_nav_discover to "discover", R.id.main_nav_user to "me"
        )
        for ((item, name) in tabs) {
            navigation.selectedItemId = item
            show(main, "MainActivity-$name")
        }
    }
}
