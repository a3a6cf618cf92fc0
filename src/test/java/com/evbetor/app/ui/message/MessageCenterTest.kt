package com.evbetor.app.ui.message

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class MessageCenterTest {

    /** The Me tab opens the inbox with type 2; the server's messages are listed. */
    @Test
    fun listsTheReadersMessages() {
        Replacement.signIn()
        val app = RuntimeEnvironment.getApplication()
        val activity = Screens.start(NotificationActivity::class.java, Intent(app, NotificationActivity::class.java).putExtra("type", 2))
        Replacement.waitUntil { Screens.texts(activity).any { it.contains("New chapter") } }
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).any { it.contains("New chapter") })
    }
}
