package com.evbetor.app.ui.account.email

import android.content.Intent
import and.legendnovel.app.R
import android.view.View
import android.widget.EditText
import com.evbetor.app.widget.EmailCode
import com.evbetor.app.ui.accountcenter.userinfo.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import com.evbetor.app.injection.AppInjector
import org.junit.Assert.assertTrue

@RunWith(AppTestRunner::class)
class EmailBindTest {

    /**
     * Opens the e-mail binding as UserInfoFragment does for a reader without a verified e-mail, sends
     * the code to [email] and types the code the server mailed, one digit at a time: the password
     * step is shown.
     */
    private fun openPasswordStep(email: String): EmailBindActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, EmailBindActivity::class.java).putExtra("TYPE", "bind_email")
        val activity = Screens.start(EmailBindActivity::class.java, intent)
        fun <T : View> v(id: Int): T = activity.findViewById(id)
        v<EditText>(R.id.activity_email_edit).setText(email)
        v<View>(R.id.activity_email_action).performClick()
        Replacement.waitUntil { v<View>(R.id.activity_email_code_group).visibility == View.VISIBLE }
        val code = Replacement.server.store().emailCode(email)!!
        for (c in code) v<EmailCode>(R.id.activity_email_code_edit).codeInput.setText(c.toString())
        v<View>(R.id.activity_email_action).performClick()
        Replacement.waitUntil { v<View>(R.id.activity_email_set_pass).visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun aBoundEmailIsStoredForTheReader() {
        val userId = Replacement.signIn()
        val activity = openPasswordStep("new.reader@example.com")
        fun <T : View> v(id: Int): T = activity.findViewById(id)
        v<EditText>(R.id.activity_email_set_pass_edit).setText("binding77")
        v<EditText>(R.id.activity_email_set_pass_edit_again).setText("binding77")
        v<View>(R.id.activity_email_action).performClick()
        Replacement.waitUntil { activity.isFinishing }
        assertEquals("new.reader@example.com", Replacement.user(userId).email)
        assertEquals(userId, Replacement.signIn("new.reader@example.com", "binding77"))
    }

    @Test
    fun aChangedEmailIsStoredOnceTheMailedCodeIsChecked() {
        val userId = Replacement.signIn("shelf@example.com", "shelf456")
        val app = RuntimeEnvironment.getApplication()
        val info = Screens.start(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java))
        Replacement.waitUntil { Screens.texts(info).contains("shelf@example.com") }
        info.findViewById<View>(R.id.user_info_mobile_group).performClick()
        val activity = Screens.next() as EmailBindActivity
        fun <T : View> v(id: Int): T = activity.findViewById(id)
        v<EditText>(R.id.activity_email_pw_edit).setText("shelf456")
        v<View>(R.id.activity_email_action).performClick()
        Replacement.waitUntil { v<View>(R.id.activity_email_group).visibility == View.VISIBLE }
        v<EditText>(R.id.activity_email_edit).setText("moved.reader@example.com")
        v<View>(R.id.activity_email_action).performClick()
        Replacement.waitUntil { v<View>(R.id.activity_email_code_group).visibility == View.VISIBLE }
        val code = Replacement.server.store().emailCode("moved.reader@example.com")!!
        for (c in code) v<EmailCode>(R.id.activity_email_code_edit).codeInput.setText(c.toString())
        v<View>(R.id.activity_email_action).performClick()
        Replacement.waitUntil { activity.isFinishing }
        assertEquals("moved.reader@example.com", Replacement.user(userId).email)
    }

    /** On the password step the repeat is typed first: the confirm button follows both fields, whichever comes last. */
    @Test
    fun thePasswordStepCanBeFilledRepeatFirst() {
        // The phone account, which has no e-mail yet (the test above changes the reader's).
        val userId = AppInjector.createGoldStore().phoneLogin("5550100123", "calling789").blockingGet()
        val activity = openPasswordStep("caller@example.com")
        fun <T : View> v(id: Int): T = activity.findViewById(id)
        v<EditText>(R.id.activity_email_set_pass_edit_again).setText("calling790")
        v<EditText>(R.id.activity_email_set_pass_edit).setText("calling790")
        assertTrue(v<View>(R.id.activity_email_action).isEnabled)
        v<View>(R.id.activity_email_action).performClick()
        Replacement.waitUntil { activity.isFinishing }
        assertEquals("caller@example.com", Replacement.user(userId).email)
    }
}
