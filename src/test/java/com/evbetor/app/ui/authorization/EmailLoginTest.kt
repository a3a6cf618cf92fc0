package com.evbetor.app.ui.authorization

import android.content.Intent
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.authorization.email.EmailLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class EmailLoginTest {

    /** Opens the email sign-in with the email given, types the password and taps the button. */
    private fun signIn(password: String): EmailLoginActivity {
        Replacement.server
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, EmailLoginActivity::class.java)
        val activity = Screens.start(EmailLoginActivity::class.java, intent)
        val fragment = activity.fragment
        fragment.emailEdit.setText("reader@example.com")
        fragment.actionButton.performClick()
        Replacement.waitUntil { fragment.mAllState.currentPage == 2 }
        fragment.passwordEdit.setText(password)
        fragment.actionButton.performClick()
        Replacement.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return activity
    }

    @Test
    fun theRightPasswordSignsIn() {
        val activity = signIn("reading123")
        assertEquals(activity.getString(and.legendnovel.app.R.string.email_login_success), ShadowToast.getTextOfLatestToast())
        assertTrue(AppInjector.getCoreStoreCount() > 0)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        signIn("wrong-password1")
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Incorrect"))
        assertEquals(0, AppInjector.getCoreStoreCount())
    }
}
