package com.evbetor.app.view

import actionconfig.ActionConfigHolder
import android.app.Dialog
import com.evbetor.app.ui.payment.PayActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    private fun popup(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun theEnterPopupShowsOnceForThePage() {
        val app = RuntimeEnvironment.getApplication()
        val first = Screens.start(PayActivity::class.java, PayActivity.createIntent(app))
        Replacement.waitUntil { popup() != null }
        assertTrue(Screens.texts(popup()!!.window!!.decorView).any { it.contains("Top-up bonus") })
        popup()!!.dismiss()
        first.finish()
        ShadowDialog.reset()

        Screens.start(PayActivity::class.java, PayActivity.createIntent(app))
        Screens.idle(java.time.Duration.ofSeconds(1))
        Replacement.waitUntil { true }
        assertFalse(popup() != null)
    }
}
