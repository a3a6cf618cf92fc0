package com.evbetor.app.ui.message

import and.legendnovel.app.R
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessageCenterTest {

    /**
     * The Me tab opens the inbox: "read all" marks its messages read and a tap on a message's
     * text opens what it links to. The system messages open from its header; a tap on a
     * message's title marks it read, and its menu deletes it. The older message screen lists
     * the messages too.
     */
    @Test
    fun theInboxReadsAllOpensAndDeletesMessages() {
        val account = Replacement.account(Replacement.signIn())
        account.readMessages.clear()
        account.deletedMessages.clear()
        val main = Screens.main("user")
        Screens.tap(main.findViewById(R.id.account_center_header_message_group))
        val inbox = Screens.await()!!
        Replacement.waitUntil { Screens.texts(inbox).contains("New chapter") }
        Screens.tap(inbox, "Mark all as read")
        Replacement.waitUntil { 2 in account.readMessages }
        Screens.tap(inbox, "Ashes of the Ninth Kingdom has a new chapter.")
        assertEquals(BookDetailActivity::class.java.name, Screens.nextAsked())

        Screens.tap(inbox.findViewById(R.id.header_root))
        val system = Screens.await()!!
        Replacement.waitUntil { Screens.texts(system).contains("Welcome") }
        Screens.tap(system, "Welcome")
        Replacement.waitUntil { 1 in account.readMessages }
        Screens.tap(system.findViewById(R.id.action_more))
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "Delete")
        Replacement.waitUntil { 1 in account.deletedMessages && "Welcome" !in Screens.texts(system) }

        val older = Screens.start(MessageActivity::class.java)
        Replacement.waitUntil { Screens.texts(older).contains("New chapter") }
        assertTrue(Screens.texts(older).contains("Ashes of the Ninth Kingdom has a new chapter."))
    }
}
