package com.evbetor.app.ui.payment.dialog

import and.legendnovel.app.R
import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaSession
import android.net.Uri
import android.view.View
import androidx.media.MediaBrowserServiceCompat
import com.dalravik.app.audio.service.ReaderAudioService
import com.dalravik.app.audio.ui.AudioActivity
import com.dalravik.app.audio.ui.AudioIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import testsupport.SessionMetadata
import testsupport.SessionTransport
import java.io.File
import java.time.Duration

/** Quick pay, where the app opens it: a locked audiobook chapter that the balance does not cover. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SessionTransport::class, SessionMetadata::class])
class QuickPayTest {
    @Test
    fun aLockedChapterBeyondTheBalanceOpensQuickPayWithTheProducts() {
        val userId = Replacement.signIn()
        val user = Replacement.user(userId)
        user.coins = 0
        user.premium = 0
        // The player's MediaBrowser binds the audio service through the system; here the bound service is handed over.
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(ReaderAudioService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ReaderAudioService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        SessionTransport.session = service.mediaSession.mediaSession as MediaSession
        val main = Screens.main("audio")
        Replacement.waitUntil(20_000) { Screens.texts(main).contains("Starfall Courier") }
        var row: View = Screens.textView(main, "Starfall Courier")
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        val player = Screens.await() as AudioActivity
        Replacement.waitUntil { Screens.texts(player).any { it.contains("Last Mile") } }
        player.findViewById<View>(R.id.ib_audio_content).performClick()
        val contents = shadowOf(player).nextStartedActivityForResult
        val index = Screens.next() as AudioIndexActivity
        Replacement.waitUntil { Screens.texts(index).contains("Signed For") }
        Screens.tap(index, "Signed For")
        Screens.idle(Duration.ofSeconds(1))
        shadowOf(player).receiveResult(contents.intent, shadowOf(index).resultCode, shadowOf(index).resultIntent)

        val pay = Screens.await() as PaymentDialogActivity
        Replacement.waitUntil { Screens.texts(pay).let { it.contains("100 Coins") && it.contains("Confirm and pay USD0.99") } }
        assertTrue(Screens.texts(pay).toString(), Screens.texts(pay).contains("Choose an amount"))
        Screens.savePng(pay, File("target/screens/QuickPayTest-dialog.png"))
        // The order is created; the billing stand-in never takes the payment.
        Screens.tap(pay, "Confirm and pay USD0.99")
        Replacement.waitUntil { Replacement.account(userId).orders.any { it["status"] == 0 } }
        Screens.idle(Duration.ofSeconds(2))
        assertEquals(0, Replacement.user(userId).coins)
    }

    /**
     * An offer of one product (Google Play being the only channel) orders it at once; a second offer
     * while quick pay is open orders the second product.
     */
    @Test
    fun aSecondOfferWhileQuickPayIsOpenOrdersItsProduct() {
        val userId = Replacement.signIn()
        fun offer(sku: String) = Intent("elritix.intent.action.NAVIGATION", Uri.parse("legendnovelapp://navigator/payment_dialog"))
            .putExtra("sku_id", sku).putExtra("order_type", "null").putExtra("source_page", "other")
        val orders = Replacement.account(userId).orders.apply { clear() }
        val controller = Robolectric.buildActivity(PaymentDialogActivity::class.java, offer("coins_550")).setup()
        Replacement.waitUntil { orders.size == 1 }
        controller.newIntent(offer("coins_1200"))
        Replacement.waitUntil(shown = { orders.map { it["sku"] } }) { orders.size == 2 }
        assertEquals(listOf("coins_550", "coins_1200"), orders.map { it["sku"] })
    }
}
