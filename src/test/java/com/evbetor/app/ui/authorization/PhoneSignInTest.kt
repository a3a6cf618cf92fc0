package com.evbetor.app.ui.authorization

import and.legendnovel.app.R
import android.view.View
import android.widget.EditText
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.account.ChangePassActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File
import java.time.Duration

/**
 * The phone flow (AuthorizationFragment, which nothing in the app hosts yet: here it stands in the
 * sign-in screen's container): check a number, then sign in or register; reset a forgotten password.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneSignInTest {
    private lateinit var screen: LoginActivity

    private fun <T : View> v(id: Int): T = screen.findViewById(id)

    private fun type(id: Int, text: String) = v<EditText>(id).setText(text)

    private fun tap(id: Int) {
        v<View>(id).performClick()
        Screens.idle()
    }

    /** Opens the phone flow and checks the number: the form for it (sign-in or registration) shows. */
    private fun checkPhone(phone: String, formId: Int) {
        Replacement.server
        screen = Screens.start(LoginActivity::class.java)
        screen.supportFragmentManager.beginTransaction().replace(R.id.container, AuthorizationFragment()).commitNow()
        type(R.id.authorization_phone, phone)
        // The fragment goes back to the phone check 300 ms after the number changes.
        Screens.idle(Duration.ofMillis(400))
        tap(R.id.authorization_submit)
        Replacement.waitUntil { v<View>(formId).visibility == View.VISIBLE }
    }

    /**
     * Waits, letting the messages' animations run, until the text shows; then confirms it and waits until
     * it goes, as a user does (the snackbar manager holds a message queued behind a shown one only weakly).
     */
    private fun shown(text: String) {
        Replacement.waitUntil { Screens.idle(Duration.ofMillis(250)); Screens.texts(screen).any { it.contains(text) } }
        Screens.tap(screen, screen.getString(R.string.confirm))
        Replacement.waitUntil { Screens.idle(Duration.ofMillis(250)); Screens.texts(screen).none { it.contains(text) } }
    }

    @Test
    fun aNewPhoneRegistersWithTheCodeSentToIt() {
        checkPhone("5550100401", R.id.authorization_register_area)
        tap(R.id.countDownChronometer)
        Replacement.waitUntil { Replacement.server.store().phoneCode("5550100401") != null }
        type(R.id.authorization_password, "ringing1")
        type(R.id.authorization_nickname, "Ringer")
        type(R.id.authorization_code, Replacement.server.store().phoneCode("5550100401"))
        Screens.savePng(screen, File("target/screens/phone-register.png"))
        tap(R.id.authorization_submit)
        Replacement.waitUntil { screen.isFinishing }
        val user = Replacement.server.store().userByMobile("5550100401")
        assertEquals("Ringer", user.nick)
        assertEquals(user.id, AppInjector.getCoreStoreCount())
    }

    @Test
    fun registrationRefusesAShortPasswordANicknameStartingWithADigitAndAWrongCode() {
        checkPhone("5550100402", R.id.authorization_register_area)
        tap(R.id.countDownChronometer)
        Replacement.waitUntil { Replacement.server.store().phoneCode("5550100402") != null }
        val sent = Replacement.server.store().phoneCode("5550100402")
        type(R.id.authorization_password, "ring1")
        type(R.id.authorization_nickname, "Ringer")
        type(R.id.authorization_code, sent)
        tap(R.id.authorization_submit)
        shown(screen.getString(R.string.login_pwd_format_hint))
        type(R.id.authorization_password, "ringing1")
        type(R.id.authorization_nickname, "7Ringer")
        tap(R.id.authorization_submit)
        shown(screen.getString(R.string.login_nick_hint))
        type(R.id.authorization_nickname, "Ringer")
        type(R.id.authorization_code, sent.dropLast(1) + (sent.last() - '0' + 1) % 10)
        tap(R.id.authorization_submit)
        shown("The code is wrong")
        assertNull(Replacement.server.store().userByMobile("5550100402"))
        assertEquals(0, AppInjector.getCoreStoreCount())
    }

    @Test
    fun aForgottenPasswordIsResetAndTheNextSignInTakesIt() {
        checkPhone("5550100123", R.id.authorization_password_area)
        Screens.savePng(screen, File("target/screens/phone-sign-in.png"))
        // Each password toggle, a pill reading Show (here) or Hide (on the reset screen's picture), shows the password.
        tap(R.id.authorization_password_toggle)
        assertNull(v<EditText>(R.id.authorization_password).transformationMethod)
        v<View>(R.id.authorization_get_password).performClick()
        val reset = Screens.await() as ChangePassActivity
        fun <T : View> r(id: Int): T = reset.findViewById(id)
        r<EditText>(R.id.change_phone_number).setText("5550100123")
        r<View>(R.id.change_code_chronometer).performClick()
        Replacement.waitUntil { Replacement.server.store().phoneCode("5550100123") != null }
        r<EditText>(R.id.change_code).setText(Replacement.server.store().phoneCode("5550100123"))
        r<EditText>(R.id.change_phone_pass).setText("redialed2")
        r<View>(R.id.change_phone_pass_toggle).performClick()
        assertNull(r<EditText>(R.id.change_phone_pass).transformationMethod)
        Screens.savePng(reset, File("target/screens/phone-reset-password.png"))
        r<View>(R.id.change_submit).performClick()
        Replacement.waitUntil { reset.isFinishing }
        // Back on the sign-in form: the old password is refused, the new one signs in.
        type(R.id.authorization_password, "calling789")
        tap(R.id.authorization_submit)
        shown("Incorrect phone number or password")
        assertEquals(0, AppInjector.getCoreStoreCount())
        type(R.id.authorization_password, "redialed2")
        tap(R.id.authorization_submit)
        Replacement.waitUntil { screen.isFinishing }
        assertEquals(20003, AppInjector.getCoreStoreCount())
    }
}
