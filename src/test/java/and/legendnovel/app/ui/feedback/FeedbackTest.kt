package and.legendnovel.app.ui.feedback

import and.legendnovel.app.R
import and.legendnovel.app.ui.feedback.submit.SubmitFeedBackActivity
import and.legendnovel.app.ui.feedback.user.UserFeedBackActivity
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class FeedbackTest {

    /** A submitted ticket is stored by the server and shown in "my feedback". */
    @Test
    fun aSubmittedTicketIsListed() {
        val userId = Replacement.signIn()
        val submit = Screens.start(SubmitFeedBackActivity::class.java)
        submit.findViewById<EditText>(R.id.feed_back_edit_input).setText("The font is too small")
        submit.findViewById<android.view.View>(R.id.feed_back_submit).performClick()
        Replacement.waitUntil { Replacement.account(userId).feedback.isNotEmpty() }

        val list = Screens.start(UserFeedBackActivity::class.java)
        Replacement.waitUntil { Screens.texts(list).any { it.contains("The font is too small") } }
        assertTrue(Screens.texts(list).any { it.contains("The font is too small") })
    }
}
