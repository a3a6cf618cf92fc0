package com.evbetor.app.ui.account

import and.legendnovel.app.R
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File
import java.time.Duration

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BindPhoneTest {

    @Test
    fun aSignedInReaderBindsAPhoneWithTheCodeSentToIt() {
        val userId = Replacement.signIn("shelf@example.com", "shelf456")
        // Nothing in the app starts this screen yet.
        val screen = Screens.start(BindPhoneActivity::class.java)
        fun <T : View> v(id: Int): T = screen.findViewById(id)
        v<EditText>(R.id.bind_phone_number).setText("5550100501")
        v<View>(R.id.bind_code_chronometer).performClick()
        // The screen tells that the code was sent; a message shown later would replace the next one.
        Replacement.waitUntil { Screens.idle(Duration.ofMillis(250)); Screens.texts(screen).any { it.contains("A code was sent") } }
        // It goes before the next step: the snackbar manager holds a message queued behind a shown one
        // only weakly, so a garbage collection could drop it.
        Replacement.waitUntil { Screens.idle(Duration.ofMillis(250)); Screens.texts(screen).none { it.contains("A code was sent") } }
        // A wrong code is refused and binds nothing.
        v<EditText>(R.id.bind_code).setText("x")
        v<View>(R.id.bind_submit).performClick()
        Replacement.waitUntil { Screens.idle(Duration.ofMillis(250)); Screens.texts(screen).any { it.contains("The code is wrong") } }
        assertEquals("", Replacement.user(userId).mobile)
        Screens.savePng(screen, File("target/screens/phone-bind.png"))
        v<EditText>(R.id.bind_code).setText(Replacement.server.store().phoneCode("5550100501"))
        v<View>(R.id.bind_submit).performClick()
        Replacement.waitUntil { screen.isFinishing }
        assertEquals("5550100501", Replacement.user(userId).mobile)
    }
}
