package com.evbetor.app.view

import actionconfig.ActionConfigHolder
import android.app.Dialog
import com.evbetor.app.ui.payment.PayActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.Replacement
import testsupport.Screens

/**
 * The server's pop-ups for the top-up page ("pay"): on entering, shown once only (trigger type 1), and on
 * leaving; each one's button opens the page its action links to.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ActionPopupTest {
    @Before
    fun signIn() {
        Replacement.signIn()
        ActionConfigHolder.config = null
    }

    /** The server's pop-up for the page, while it shows (the page's own loading dialog is another). */
    private fun popup(title: String = "Top-up bonus"): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
        dialog.isShowing && Screens.texts(dialog.window!!.decorView).any { it.contains(title) }
    }

    @Test
    fun theEnterPopupShowsOnceForThePage() {
        val app = RuntimeEnvironment.getApplication()
        val first = Screens.start(PayActivity::class.java, PayActivity.createIntent(app))
        // the first visit fetches the pop-up config in the background before it decides
        Replacement.waitUntil(30_000) { popup() != null }
        popup()!!.dismiss()
        // the reader leaves the page at once and comes back
        first.finish()
        ShadowDialog.reset()

        val second = Screens.start(PayActivity::class.java, PayActivity.createIntent(app))
        // the page decides on its pop-ups as it opens, before its products come in
        Replacement.waitUntil(30_000) { Screens.texts(second).any { it.contains("550 Coins") } }
        Screens.idle(java.time.Duration.ofSeconds(1))
        assertNull(popup()?.let { it.javaClass.name + Screens.texts(it.window!!.decorView) }, popup())
    }

    @Test
    fun eachPopupsButtonOpensItsPage() {
        val main = Screens.main("user")
        main.findViewById<android.view.View>(and.legendnovel.app.R.id.account_center_pay).performClick()
        val pay = Screens.next() as PayActivity
        Replacement.waitUntil(30_000) { popup() != null }
        Screens.savePng(popup()!!.window!!.decorView, java.io.File("target/screens/ActionPopupTest-enter.png"))
        Screens.tap(popup()!!.window!!.decorView, "See offers")
        assertTrue(Screens.nextAsked().orEmpty().endsWith("ActCenterActivity"))

        pay.onBackPressed()
        Screens.idle()
        val exit = popup("Leaving already?")!!
        Screens.savePng(exit.window!!.decorView, java.io.File("target/screens/ActionPopupTest-exit.png"))
        Screens.tap(exit.window!!.decorView, "Draw a card")
        assertTrue(Screens.nextAsked().orEmpty().endsWith("LotteryActivity"))
    }
}
