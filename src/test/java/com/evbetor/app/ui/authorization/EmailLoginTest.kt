package com.evbetor.app.ui.authorization

import and.legendnovel.app.R
import android.app.Activity
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.account.email.EmailBindActivity
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.ui.authorization.email.EmailLoginActivity
import com.evbetor.app.view.LoginDialog
import com.evbetor.app.widget.EmailCode
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File
import java.time.Duration

/** Signing in from the Me tab: email sign-in, registration, password reset, and the social buttons; the sign-in dialog a book's page asks with. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EmailLoginTest {

    /** The Me tab's "tap to sign in" opens the sign-in screen. */
    private fun openSignIn(): LoginActivity {
        Replacement.server
        val main = Screens.main("user")
        main.findViewById<View>(R.id.account_center_header_user_click_area).performClick()
        return Screens.await() as LoginActivity
    }

    /** The sign-in screen's email button, then the email typed and "Next". */
    private fun emailStep(email: String): EmailLoginActivity {
        openSignIn().findViewById<View>(R.id.login_email).performClick()
        val activity = Screens.await() as EmailLoginActivity
        activity.fragment.emailEdit.setText(email)
        activity.fragment.actionButton.performClick()
        return activity
    }

    private fun signIn(email: String, password: String): EmailLoginActivity {
        val activity = emailStep(email)
        Replacement.waitUntil { activity.fragment.mAllState.currentPage == 2 }
        activity.fragment.passwordEdit.setText(password)
        activity.fragment.actionButton.performClick()
        Replacement.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return activity
    }

    /** Types the code the server mailed to this address, one digit at a time. */
    private fun typeCode(code: EmailCode, email: String) {
        val sent = Replacement.server.store().emailCode(email)!!
        for (c in sent) code.codeInput.setText(c.toString())
    }

    @Test
    fun theRightPasswordSignsIn() {
        val activity = signIn("reader@example.com", "reading123")
        Screens.savePng(activity, File("target/screens/EmailLoginTest-password.png"))
        assertEquals(activity.getString(R.string.email_login_success), ShadowToast.getTextOfLatestToast())
        assertTrue(AppInjector.getCoreStoreCount() > 0)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val activity = signIn("reader@example.com", "wrong-password1")
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Incorrect"))
        assertEquals(0, AppInjector.getCoreStoreCount())
        // The sign-in button is offered again, with its word.
        assertTrue(activity.fragment.actionButton.isEnabled)
        assertEquals(activity.getString(R.string.login), activity.fragment.actionText.text.toString())
    }

    @Test
    fun aNewEmailRegistersWithTheMailedCode() {
        val activity = emailStep("new.reader@example.com")
        Replacement.waitUntil { activity.fragment.mAllState.currentPage == 3 && Replacement.server.store().emailCode("new.reader@example.com") != null }
        Screens.savePng(activity, File("target/screens/EmailLoginTest-code.png"))
        typeCode(activity.fragment.codeInput, "new.reader@example.com")
        activity.fragment.actionButton.performClick()
        Replacement.waitUntil { activity.fragment.mAllState.currentPage == 4 }
        activity.fragment.nickEdit.setText("Newcomer")
        activity.fragment.setPassEdit.setText("fresh-pages1")
        // The nickname and password step has its own title, none of the code step's controls, and a toggle that shows the password.
        Screens.tap(activity.findViewById<View>(R.id.frag_email_set_pass_edit_visible_indicator))
        Screens.savePng(activity, File("target/screens/EmailLoginTest-set-password.png"))
        assertEquals(activity.getString(R.string.email_setup_pass), activity.fragment.toolbar.title)
        assertFalse(Screens.texts(activity).contains("Send the code again"))
        assertFalse(activity.fragment.setPassEdit.transformationMethod is PasswordTransformationMethod)
        activity.fragment.actionButton.performClick()
        Replacement.waitUntil { Replacement.server.store().userByEmail("new.reader@example.com") != null }
        Replacement.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.email_register_and_login_success) }
        assertTrue(AppInjector.getCoreStoreCount() > 0)
        assertEquals("Newcomer", Replacement.server.store().userByEmail("new.reader@example.com").nick)
    }

    @Test
    fun aForgottenPasswordIsResetThroughTheMailedCode() {
        val activity = emailStep("shelf@example.com")
        Replacement.waitUntil { activity.fragment.mAllState.currentPage == 2 }
        activity.findViewById<View>(R.id.frag_email_pw_reset).performClick()
        val reset = Screens.next() as EmailBindActivity
        fun <T : View> v(id: Int): T = reset.findViewById(id)
        Replacement.waitUntil { Replacement.server.store().emailCode("shelf@example.com") != null }
        Screens.savePng(reset, File("target/screens/EmailLoginTest-reset.png"))
        typeCode(v(R.id.activity_email_code_edit), "shelf@example.com")
        v<View>(R.id.activity_email_action).performClick()
        Replacement.waitUntil { v<View>(R.id.activity_email_set_pass).visibility == View.VISIBLE }
        v<EditText>(R.id.activity_email_set_pass_edit).setText("new-shelf789")
        v<EditText>(R.id.activity_email_set_pass_edit_again).setText("new-shelf789")
        v<View>(R.id.activity_email_action).performClick()
        Replacement.waitUntil { reset.isFinishing }
        assertEquals("new-shelf789", Replacement.server.store().userByEmail("shelf@example.com").password)

        activity.fragment.passwordEdit.setText("new-shelf789")
        activity.fragment.actionButton.performClick()
        Replacement.waitUntil { AppInjector.getCoreStoreCount() > 0 }
    }

    /** "Accounts used on this device" lists the accounts that signed in here, each with its name and id. */
    @Test
    fun theAccountsUsedOnThisDeviceAreListed() {
        val login = openSignIn()
        val shelf = Replacement.signIn("shelf@example.com", Replacement.server.store().userByEmail("shelf@example.com").password)
        val reader = Replacement.signIn()
        Screens.tap(login, "Accounts used on this device")
        val dialog = ShadowDialog.getLatestDialog()
        Replacement.waitUntil(shown = { Screens.texts(dialog.window!!.decorView) }) {
            Screens.texts(dialog.window!!.decorView).containsAll(listOf("Accounts used on this device", "Reader", "ID:$reader", "Shelf", "ID:$shelf"))
        }
        Screens.savePng(dialog.window!!.decorView, File("target/screens/EmailLoginTest-accounts.png"))
        Screens.tap(dialog.window!!.decorView, "ID:$shelf")
        assertTrue(dialog.isShowing)
    }

    /** Google (its screen cancelled), Facebook and LINE (their stand-ins refuse): the reader stays signed out, free to pick another way. */
    @Test
    fun socialSignInsThatTheServicesRefuseLeaveTheReaderSignedOut() {
        val login = openSignIn()
        Screens.savePng(login, File("target/screens/EmailLoginTest-sign-in.png"))
        Screens.tap(login, "Continue with Google")
        val google = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_CANCELED, Intent())
        Screens.idle(Duration.ofMillis(400))
        Screens.tap(login, "Continue with Facebook")
        Screens.idle(Duration.ofMillis(400))
        Screens.tap(login, "LINE")
        val line = shadowOf(login).nextStartedActivityForResult
        val refused = Robolectric.buildActivity(LineAuthenticationActivity::class.java, line.intent).setup().get()
        shadowOf(login).receiveResult(line.intent, shadowOf(refused).resultCode, shadowOf(refused).resultIntent)
        Screens.idle()
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
        assertTrue(!login.isFinishing)
        assertEquals(0, AppInjector.getCoreStoreCount())
    }

    /** Signed out, "Send a gift" on a book's page asks to sign in; the screen turned, the sign-in dialog is shown again. */
    @Test
    fun theSignInDialogIsShownAgainAfterTheScreenTurns() {
        val title = "The Lighthouse Keeper's Daughter"
        Replacement.server
        val main = Screens.main("recommend")
        Replacement.waitUntil(20_000) { Screens.texts(main).contains(title) }
        Screens.tap(main, title)
        val page = Robolectric.buildActivity(BookDetailActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        Replacement.waitUntil { Screens.find(page.get().window.decorView, "Send a gift") != null }
        Screens.tap(page.get(), "Send a gift")
        fun signIn() = page.get().supportFragmentManager.findFragmentByTag(LoginDialog::class.java.name) as DialogFragment?
        assertTrue(signIn()!!.dialog!!.isShowing)

        page.recreate()
        Screens.idle()
        val dialog = signIn()!!.dialog!!
        Screens.savePng(dialog.window!!.decorView, File("target/screens/EmailLoginTest-dialog-turned.png"))
        assertTrue(dialog.isShowing)
        assertNotNull(Screens.find(dialog.window!!.decorView, "Sign in with email or phone"))
        assertEquals(0, AppInjector.getCoreStoreCount())
    }
}
