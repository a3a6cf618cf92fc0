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
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bridge.WebBridge
import app.bridge.WebBridgeDelegate
import com.evbetor.app.ui.common.ExternalWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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

    /**
     * A help centre link opens in a web page with a title bar; the page sets the bar with a colour
     * that is not a colour and dark icons: the page stays open, its bar keeps its background and
     * the back arrow turns white.
     */
    @Test
    fun aTitleBarColourThatIsNoColourLeavesThePageOpen() {
        Replacement.signIn()
        Screens.tap(Screens.main("user"), "Help and feedback")
        val help = Screens.await() as FeedBackActivity
        fun bridge(screen: Activity) =
            shadowOf(screen.findViewById<WebView>(R.id.web_view)).getJavascriptInterface(WebBridgeDelegate.BRIDGE_NAME) as WebBridge
        bridge(help).openUri(BuildConfig.H5_BASE_URL + "help/faq.html")
        val page = Screens.await() as ExternalWebActivity
        val background = page.findViewById<View>(R.id.toolbarimage).background
        bridge(page).setTitleBar("""{"jssdk:titlebar:backgroudColor":"not-a-colour","jssdk:titlebar:themeLight":"false"}""")
        Screens.idle()
        Screens.savePng(page, File("target/screens/FeedbackTest-title-bar.png"))
        assertFalse(page.isFinishing)
        assertSame(background, page.findViewById<View>(R.id.toolbarimage).background)
        val arrow = (page.findViewById<Toolbar>(R.id.toolbar).navigationIcon as BitmapDrawable).bitmap
        assertTrue(arrow.sameAs(BitmapFactory.decodeResource(page.resources, R.drawable.ic_arrow_back_24dp_white)))
    }

    /**
     * A ticket's thread pulled down to reload after the server lost the ticket: the reload fails,
     * the spinner stops and the thread stays shown.
     */
    @Test
    fun aFailedReloadOfAThreadStopsTheSpinner() {
        val feedback = Replacement.account(Replacement.signIn()).feedback
        feedback.clear()
        Screens.tap(Screens.main("user"), "Help and feedback")
        val help = Screens.await() as FeedBackActivity
        Screens.tap(help, "Submit feedback")
        val submit = Screens.await() as SubmitFeedBackActivity
        submit.findViewById<EditText>(R.id.feed_back_edit_input).setText("Pages turn slowly")
        Screens.tap(submit, "Submit")
        Replacement.waitUntil { submit.isFinishing }
        Screens.tap(help, "My feedback")
        val list = Screens.await() as UserFeedBackActivity
        Replacement.waitUntil { Screens.texts(list).contains("Pages turn slowly") }
        Screens.tap(list, "Pages turn slowly")
        val thread = Screens.await() as FeedBackDetailActivity
        Replacement.waitUntil { Screens.texts(thread).contains("Pages turn slowly") }
        feedback.clear()
        val refresh = thread.findViewById<SwipeRefreshLayout>(R.id.feed_detail_refresh)
        pullDown(thread.findViewById(R.id.feed_detail_list))
        assertTrue(refresh.isRefreshing)
        // Here the spinner's settling animation runs without the end call that would reach the
        // pull's listener (robolectric/robolectric#5375), so the listener is called as that end would.
        Screens.idle(Duration.ofSeconds(1))
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Replacement.waitUntil(10_000) { !refresh.isRefreshing }
        Screens.savePng(thread, File("target/screens/FeedbackTest-failed-reload.png"))
        assertTrue(Screens.texts(thread).contains("Pages turn slowly"))
    }

    /** A finger pressed near the top of [view] and drawn 600 pixels down, as a pull to reload. */
    private fun pullDown(view: View) {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val y = at[1] + 20f
        val down = SystemClock.uptimeMillis()
        val root = view.rootView
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16L, MotionEvent.ACTION_MOVE, x, y + step * 60f, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 176L, MotionEvent.ACTION_UP, x, y + 600f, 0))
    }
}
