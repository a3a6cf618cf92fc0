package com.evbetor.app.ui.authorization

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.evbetor.app.injection.AppInjector
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class LoginExpiredTest {

    /** A request answered with the expired-token error opens the alert; its confirm button opens the login screen. */
    @Test
    fun anExpiredSignInAsksToSignInAgain() {
        val userId = Replacement.signIn("shelf@example.com", "shelf456")
        Replacement.server.store().expireTokensOf(userId)
        AppInjector.createAccountRepository().updateUserBalance().subscribe({}, {})
        val alert = Screens.await()
        assertTrue(alert is LoginExpiredAlertActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle()
        assertTrue(Screens.next() is LoginActivity)
    }
}
