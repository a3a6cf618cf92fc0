package and.legendnovel.app.ui.feedback

import and.legendnovel.app.R
import and.legendnovel.app.ui.feedback.detail.FeedBackDetailActivity
import and.legendnovel.app.ui.feedback.submit.SubmitFeedBackActivity
import and.legendnovel.app.ui.feedback.user.UserFeedBackActivity
import android.view.View
import android.widget.EditText
import com.evbetor.app.injection.AppInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class FeedbackTest {

    /**
     * The help centre opens "submit feedback", which refuses an empty ticket and stores a written
     * one; "my feedback" lists it, and a tap on its row opens its thread.
     */
    @Test
    fun aSubmittedTicketIsListedAndOpensItsThread() {
        val feedback = Replacement.account(Replacement.signIn()).feedback
        feedback.clear()
        val help = Screens.start(FeedBackActivity::class.java)
        Screens.textView(help, "Submit feedback").performClick()
        val submit = Screens.await() as SubmitFeedBackActivity
        submit.findViewById<View>(R.id.feed_back_submit).performClick()
        Screens.idle(java.time.Duration.ofSeconds(1))
        assertTrue(feedback.isEmpty())
        submit.findViewById<EditText>(R.id.feed_back_edit_input).setText("The font is too small")
        submit.findViewById<View>(R.id.feed_back_submit).performClick()
        Replacement.waitUntil { feedback.isNotEmpty() }

        Screens.textView(help, "My feedback").performClick()
        val list = Screens.await() as UserFeedBackActivity
        Replacement.waitUntil { Screens.texts(list).contains("The font is too small") }
        Screens.tap(Screens.textView(list, "The font is too small"))
        val thread = Screens.await()
        assertTrue(thread is FeedBackDetailActivity)
        Replacement.waitUntil { Screens.texts(thread!!).contains("The font is too small") }
    }

    /** Two images of one ticket go up under two file names. */
    @Test
    fun twoImagesOfATicketHaveTheirOwnNames() {
        val feedback = Replacement.account(Replacement.signIn()).feedback
        feedback.clear()
        AppInjector.userRepository().postFeed("See the pictures", 0, 1, "15", arrayListOf(byteArrayOf(1), byteArrayOf(2))).blockingGet()
        @Suppress("UNCHECKED_CAST") val files = feedback.single()["files"] as List<String>
        assertEquals(2, files.toSet().size)
    }
}
