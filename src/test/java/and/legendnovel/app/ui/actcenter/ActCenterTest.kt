package and.legendnovel.app.ui.actcenter

import and.legendnovel.app.R
import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** The account page's events entry opens the events centre, which lists the server's events with their state. */
@RunWith(AppTestRunner::class)
class ActCenterTest {
    @Test
    fun theEventsCentreListsTheServersEvents() {
        val app = RuntimeEnvironment.getApplication()
        // as the account page starts it
        val activity = Screens.start(ActCenterActivity::class.java, Intent(app, ActCenterActivity::class.java))
        val expected = listOf("Lantern Festival Reading Week", "Read any chapter each day for bonus coins",
            app.getString(R.string.act_center_state_underway), "Spring Top-up Weekend",
            app.getString(R.string.act_center_state_end))
        runCatching { Replacement.waitUntil { Screens.texts(activity).containsAll(expected) } }
        val shown = Screens.texts(activity)
        assertTrue("shown: $shown", shown.containsAll(expected))
    }
}
