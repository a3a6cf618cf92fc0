package com.evbetor.app.ui.message

import and.legendnovel.app.R
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class MessageCenterTest {

    /**
     * The Me tab opens the inbox: "read all" marks its messages read; the system messages open
     * from its header, a tap on a message's text marks it read. The older
     * message screen lists the messages too.
     */
    @Test
    fun theInboxReadsAllAndOpensMessages() {
        val account = Replacement.account(Replacement.signIn())
        account.readMessages.clear()
        account.deletedMessages.clear()
        val main = Screens.main("user")
        main.findViewById<View>(R.id.account_center_header_message_group).performClick()
        val inbox = Screens.await()!!
        Replacement.waitUntil { Screens.texts(inbox).contains("New chapter") }
        Screens.textView(inbox, "Mark all as read").performClick()
        Replacement.waitUntil { 2 in account.readMessages }

        inbox.findViewById<View>(R.id.header_root).performClick()
        val system = Screens.await()!!
        Replacement.waitUntil { Screens.texts(system).contains("Welcome") }
        Screens.tap(Screens.textView(system, "Welcome"))
        Replacement.waitUntil { 1 in account.readMessages }

        val older = Screens.start(MessageActivity::class.java)
        Replacement.waitUntil { Screens.texts(older).contains("New chapter") }
        assertTrue(Screens.texts(older).contains("Ashes of the Ninth Kingdom has a new chapter."))
    }
}
