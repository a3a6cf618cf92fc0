package and.legendnovel.app.ui.actcenter

import and.legendnovel.app.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File
import org.junit.Assert.assertEquals

/** The Me tab's events entry opens the events centre: the server's events with their state, each opening its page. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ActCenterTest {
    @Test
    fun theEventsCentreListsTheServersEventsAndOpensThem() {
        val main = Screens.main("user")
        main.findViewById<View>(R.id.account_center_act_center).performClick()
        val activity = Screens.next() as ActCenterActivity
        val expected = listOf("Lantern Festival Reading Week", "Read any chapter each day for bonus coins",
            activity.getString(R.string.act_center_state_underway), "Spring Top-up Weekend",
            activity.getString(R.string.act_center_state_end))
        runCatching { Replacement.waitUntil { Screens.texts(activity).containsAll(expected) } }
        val shown = Screens.texts(activity)
        assertTrue("shown: $shown", shown.containsAll(expected))
        Screens.savePng(activity, File("target/screens/ActCenterTest-events.png"))

        Screens.tap(activity, "Lantern Festival Reading Week")
        assertTrue(Screens.nextAsked().orEmpty().endsWith("BookDetailActivity"))

        // Scrolled to its end (the next page comes back empty), each card still shows its own event.
        val list = activity.findViewById<RecyclerView>(R.id.act_center_list_view)
        list.scrollBy(0, 10_000)
        Replacement.waitUntil(shown = { Screens.texts(list) }) {
            Screens.texts(list).filter { it.startsWith("Spring") || it.startsWith("Daily") || it.startsWith("Loading") } ==
                listOf("Spring Top-up Weekend", "Daily Lucky Draw")
        }
        Screens.savePng(activity, File("target/screens/ActCenterTest-end.png"))
        Screens.tap(activity, "Daily Lucky Draw")
        assertTrue(Screens.nextAsked().orEmpty().endsWith("LotteryActivity"))
    }

    /** The next page fails while the list scrolls on; the error's retry shows the events once each. */
    @Test
    fun aRetryAfterAFailedNextPageShowsEachEventOnce() {
        val main = Screens.main("user")
        main.findViewById<View>(R.id.account_center_act_center).performClick()
        val activity = Screens.next() as ActCenterActivity
        val titles = listOf("Lantern Festival Reading Week", "Spring Top-up Weekend", "Daily Lucky Draw")
        Replacement.waitUntil(shown = { Screens.texts(activity) }) { Screens.texts(activity).contains(titles[0]) }
        val list = activity.findViewById<RecyclerView>(R.id.act_center_list_view)
        val adapter = list.adapter as ActCenterAdapter

        // Scrolled to its end, the list asks for the next page, and that request fails.
        Replacement.server.failNext(500, "charge.task_list")
        list.scrollBy(0, 10_000)
        val retry = activity.getString(R.string.state_retry)
        Replacement.waitUntil(shown = { Screens.texts(activity) }) { Screens.texts(activity).contains(retry) }

        Screens.tap(activity, retry)
        Replacement.waitUntil(shown = { adapter.data.map { it.title } }) {
            Screens.texts(activity).any { it in titles } && !adapter.isLoading
        }
        assertEquals(titles, adapter.data.map { it.title })
    }
}
