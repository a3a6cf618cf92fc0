package com.evbetor.app.ui.accountcenter

import and.legendnovel.app.R
import android.content.Intent
import android.widget.EditText
import com.evbetor.app.ui.accountcenter.nickname.NickNameActivity
import com.evbetor.app.ui.accountcenter.userinfo.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** The Me tab and the profile: the signed-in reader's name and balance, and a nickname change. */
@RunWith(AppTestRunner::class)
class AccountCenterTest {
    private var userId = 0

    @Before
    fun signIn() {
        userId = Replacement.signIn()
    }

    @Test
    fun theMeTabShowsTheReadersNameAndBalance() {
        val user = Replacement.user(userId)
        user.coins = 345
        val main = Screens.main("user")
        Replacement.waitUntil { Screens.texts(main).let { it.contains(user.nick) && it.contains("345") } }
    }

    @Test
    fun aChangedNicknameIsStoredAndShown() {
        val app = RuntimeEnvironment.getApplication()
        val info = Screens.start(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java))
        Replacement.waitUntil { Screens.texts(info).contains(Replacement.user(userId).nick) }

        info.findViewById<android.view.View>(R.id.user_info_nick_name).performClick()
        val edit = Screens.await() as NickNameActivity
        Replacement.waitUntil { edit.findViewById<EditText>(R.id.update_nick_submit_edit).text.isNotEmpty() }
        edit.findViewById<EditText>(R.id.update_nick_submit_edit).setText("Night Reader")
        edit.findViewById<android.view.View>(R.id.update_nick_submit).performClick()

        Replacement.waitUntil { Replacement.user(userId).nick == "Night Reader" }
        Replacement.waitUntil { edit.isFinishing }
        val again = Screens.start(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java))
        Replacement.waitUntil { Screens.texts(again).contains("Night Reader") }
        assertTrue(Screens.texts(again).contains("Night Reader"))
        assertEquals("Night Reader", Replacement.user(userId).nick)
    }
}
