package and.legendnovel.app.ui.discount

import and.legendnovel.app.R
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evbetor.app.ui.common.MenuDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File

/** The discount card page, from the Me tab's header: its page under a bar with refresh and more. */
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
        Screens.tap(page.findViewById<View>(R.id.web_action_more))
        val web = page.supportFragmentManager.findFragmentByTag("DiscountWebFragment")!!
        assertTrue(web.childFragmentManager.fragments.any { it is MenuDialog })
    }
}
