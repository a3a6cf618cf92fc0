package and.legendnovel.app.ui.discount

import and.legendnovel.app.BuildConfig
import and.legendnovel.app.R
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.evbetor.app.ui.common.MenuDialog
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
import java.net.URL

/**
 * The discount card page, from the Me tab's header: the server's page under a bar with refresh and more, whose
 * menu offers back, forward, refresh and report by their words.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DiscountCardTest {
    @Test
    fun theDiscountCardPageOpensFromTheMeTab() {
        Replacement.signIn()
        Screens.main("user").findViewById<View>(R.id.account_center_header_discount_card).performClick()
        val page = Screens.next() as DiscountActivity
        val toolbar = page.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.isShown && toolbar.menu.findItem(R.id.web_action_refresh).isVisible)
        Screens.savePng(page, File("target/screens/DiscountCardTest-page.png"))
        val webView = page.findViewById<WebView>(R.id.web_view)
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith(BuildConfig.H5_BASE_URL + "author/discountCard.html?section="))
        assertTrue(URL(url).readText().contains("20% off every paid chapter"))
        // Robolectric's WebView takes no frame of its own; its measure shows the room it is given
        assertTrue(webView.measuredHeight > page.resources.displayMetrics.heightPixels / 2)
        Screens.tap(page.findViewById<View>(R.id.web_action_more))
        val web = page.supportFragmentManager.findFragmentByTag("DiscountWebFragment")!!
        val menu = web.childFragmentManager.fragments.first { it is MenuDialog } as MenuDialog
        val sheet = menu.dialog!!.window!!.decorView
        assertTrue(Screens.texts(sheet).containsAll(listOf("Back", "Forward", "Refresh", "Report")))
        Screens.savePng(sheet, File("target/screens/DiscountCardTest-menu.png"))
        Screens.tap(sheet, "Refresh")
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }
}
