package com.evbetor.app.view

import actionconfig.ActionConfigHolder
import android.app.Dialog
import com.evbetor.app.ui.payment.PayActivity
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testsupport.Replacement
import testsupport.Screens

/** The server's pop-up for the top-up page ("pay", on entering) is shown once only (trigger type 1). */
@RunWith(AppTestRunner::class)
class ActionPopupTest {
    @Before
    fun signIn() {
        Replacement.signIn()
        ActionConfigHolder.config = null
    }

    /** The server's pop-up for the page, while it shows (the page's own loading dialog is another). */
    private fun popup(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
        dialog.isShowing && Screens.texts(dialog.window!!.decorView).any { it.contains("Top-up bonus") }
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
}
