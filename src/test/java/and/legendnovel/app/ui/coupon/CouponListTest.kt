package and.legendnovel.app.ui.coupon

import and.legendnovel.app.R
import and.legendnovel.app.ui.accountmanager.MyAccountActivity
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File
import java.time.Duration

/** Coupons, from the Me tab through My account: the list, a coupon's instructions, "Use", the used and expired list. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CouponListTest {
    @Test
    fun aCouponIsUsedAndTheExpiredOnesAreListedApart() {
        val userId = Replacement.signIn()
        Screens.main("user").findViewById<View>(R.id.account_center_account_manager).performClick()
        val account = Screens.next() as MyAccountActivity
        account.findViewById<View>(R.id.account_manager_coupon).performClick()
        val coupons = Screens.next() as CouponActivity
        Replacement.waitUntil { Screens.texts(coupons).contains("20% off a top-up") }
        val texts = Screens.texts(coupons)
        assertTrue(texts.toString(), texts.containsAll(listOf("My coupons", "Ready to use", "Use", "Instructions", "Takes 20% off one top-up.")))
        assertTrue(texts.none { it.contains("10% off") })
        Screens.savePng(coupons, File("target/screens/CouponListTest-list.png"))
        // The instructions fold away and open again.
        Screens.tap(coupons, "Instructions")
        Replacement.waitUntil { "Takes 20% off one top-up." !in Screens.texts(coupons) }
        Screens.idle(Duration.ofSeconds(1))
        Screens.tap(coupons, "Instructions")
        Replacement.waitUntil { "Takes 20% off one top-up." in Screens.texts(coupons) }

        Screens.idle(Duration.ofSeconds(1))
        Screens.tap(coupons, "Use")
        Replacement.waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Takes 20% off your next top-up." in Screens.texts(it.window!!.decorView) } == true }
        assertTrue(501 in Replacement.account(userId).usedCoupons)
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        Screens.savePng(popup, File("target/screens/CouponListTest-used.png"))
        Screens.tap(popup, "Top up")
        Replacement.waitUntil { Screens.texts(coupons).contains("In use") }

        val hint = coupons.findViewById<View>(R.id.coupon_toolbar_hint)
        assertEquals("Used & expired", (hint as TextView).text.toString())
        Screens.tap(hint)
        val lost = Screens.next() as LoseCouponActivity
        Replacement.waitUntil { Screens.texts(lost).contains("10% off a top-up") }
        Screens.idle(Duration.ofSeconds(1))
        // One expired coupon: the next page starts after it and finds no more.
        assertEquals(1, Screens.texts(lost).count { it == "10% off a top-up" })
        assertTrue(Screens.texts(lost).let { it.contains("Expired") && it.contains("Used and expired coupons") && "20% off a top-up" !in it })
        Screens.savePng(lost, File("target/screens/CouponListTest-expired.png"))
    }
}
