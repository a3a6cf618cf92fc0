package and.legendnovel.app.ui.feedback

import and.legendnovel.app.BuildConfig
import and.legendnovel.app.R
import and.legendnovel.app.ui.feedback.detail.FeedBackDetailActivity
import and.legendnovel.app.ui.feedback.preview.PhotoViewPager
import and.legendnovel.app.ui.feedback.preview.PreviewActivity
import and.legendnovel.app.ui.feedback.submit.SubmitFeedBackActivity
import and.legendnovel.app.ui.feedback.user.UserFeedBackActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File
import java.time.Duration

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackTest {

    /**
     * The Me tab opens the help centre, whose page comes from this machine. "Submit feedback"
     * refuses an empty ticket; two pictures picked for a ticket open full screen, side by side, and
     * go up under two names, and the sent form closes. "My feedback" lists the ticket, its row opens the thread, and the thread's
     * pictures open full screen.
     */
    @Test
    fun aTicketWithPicturesIsSentListedAndOpened() {
        val feedback = Replacement.account(Replacement.signIn()).feedback
        feedback.clear()
        val main = Screens.main("user")
        Screens.tap(main, "Help and feedback")
        val help = Screens.await() as FeedBackActivity
        val page = shadowOf(help.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertTrue(page, page.startsWith(BuildConfig.SERVER + "v1/h5/common/helpCenter.html?user_id="))

        Screens.tap(help, "Submit feedback")
        val submit = Screens.await() as SubmitFeedBackActivity
        Screens.tap(submit, "Submit")
        Screens.idle(Duration.ofSeconds(1))
        assertTrue(feedback.isEmpty())
        submit.findViewById<EditText>(R.id.feed_back_edit_input).setText("The font is too small")
        for (name in listOf("first.png", "second.png")) {
            Screens.tap(submit, "Add a picture")
            val picture = File(submit.cacheDir, name)
            picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(submit).receiveResult(shadowOf(submit).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            Screens.idle(Duration.ofMillis(100))
        }
        Screens.tap(submit.findViewById<RecyclerView>(R.id.img_grid).getChildAt(0))
        val preview = Screens.next() as PreviewActivity
        assertEquals(2, preview.findViewById<PhotoViewPager>(R.id.preview_page).adapter!!.count)
        Screens.tap(submit, "Submit")
        Replacement.waitUntil { feedback.isNotEmpty() }
        @Suppress("UNCHECKED_CAST") val files = feedback.single()["files"] as List<String>
        assertEquals(2, files.toSet().size)
        Replacement.waitUntil { submit.isFinishing }

        Screens.tap(help, "My feedback")
        val list = Screens.await() as UserFeedBackActivity
        Replacement.waitUntil { Screens.texts(list).contains("The font is too small") }
        // Past the last ticket the list shows its end, not a load that never ends.
        Replacement.waitUntil(shown = { Screens.texts(list) }) { Screens.texts(list).let { "No more data" in it && "Loading…" !in it } }
        Screens.savePng(list, File("target/screens/FeedbackTest-my-feedback.png"))
        Screens.tap(list, "The font is too small")
        val thread = Screens.await() as FeedBackDetailActivity
        Replacement.waitUntil { Screens.texts(thread).contains("The font is too small") }
        Screens.tap(thread.findViewById(R.id.user_feed_img_one))
        assertEquals(PreviewActivity::class.java.name, Screens.nextAsked())
    }
}
