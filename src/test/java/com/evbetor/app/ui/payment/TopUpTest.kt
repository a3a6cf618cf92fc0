package com.evbetor.app.ui.payment

import and.legendnovel.app.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingTestSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File

/** The top-up store from the Me tab: the server's products, purchases with the billing stand-in, restore. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TopUpTest {
    private var userId = 0

    @Before
    fun signIn() {
        userId = Replacement.signIn()
    }

    @After
    fun unpaid() {
        BillingTestSwitch.setPaid(false)
    }

    private fun openTopUp(): PayActivity {
        Screens.main("user").findViewById<View>(R.id.account_center_pay).performClick()
        val activity = Screens.next() as PayActivity
        Replacement.waitUntil { Screens.texts(activity).any { it.contains("550 Coins") } }
        return activity
    }

    /** The product row whose title reads title. */
    private fun row(activity: PayActivity, title: String): View {
        fun find(v: View): View? {
            if (v is TextView && v.id == R.id.gp_sku_title && v.text.contains(title)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view = find(activity.window.decorView)!!
        while (view.parent is View && !(view as View).hasOnClickListeners()) view = view.parent as View
        return view
    }

    @Test
    fun listsTheServersProductsAndRestoresNone() {
        val activity = openTopUp()
        val texts = Screens.texts(activity)
        for (name in listOf("Top up", "100 Coins", "550 Coins", "1200 Coins", "Restore purchases")) {
            assertTrue(texts.toString(), texts.any { it.contains(name) })
        }
        Screens.savePng(activity, File("target/screens/TopUpTest-store.png"))
        Screens.tap(activity, "Restore purchases")
        Replacement.waitUntil(shown = { ShadowDialog.getLatestDialog()?.window?.decorView?.let(Screens::texts) }) {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && "There are no purchases to restore" in Screens.texts(it.window!!.decorView) } == true
        }
    }

    @Test
    fun aPurchaseStaysUnpaidWithTheStandIn() {
        val activity = openTopUp()
        val coins = Replacement.user(userId).coins
        row(activity, "100 Coins").performClick()
        // The server's order is created, but the store never takes the payment.
        Replacement.waitUntil { Replacement.account(userId).orders.isNotEmpty() }
        Screens.idle(java.time.Duration.ofSeconds(2))
        Screens.idle()
        assertEquals(coins, Replacement.user(userId).coins)
        assertTrue(Replacement.account(userId).orders.all { it["status"] == 0 })
    }

    @Test
    fun aPurchaseCompletesOnlyWithTheTestSwitch() {
        BillingTestSwitch.setPaid(true)
        val activity = openTopUp()
        val coins = Replacement.user(userId).coins
        row(activity, "100 Coins").performClick()
        Replacement.waitUntil { Replacement.user(userId).coins == coins + 100 }
        assertEquals(1, Replacement.account(userId).orders.last()["status"])
    }
}
