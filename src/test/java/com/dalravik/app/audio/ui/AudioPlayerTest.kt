package com.dalravik.app.audio.ui

import and.legendnovel.app.R
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaController
import android.media.session.MediaSession
import android.view.View
import android.support.v4.media.MediaMetadataCompat
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import com.dalravik.app.audio.client.AudioClient
import com.dalravik.app.audio.service.ReaderAudioService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTestRunner
import testsupport.RealTimeAudioTrack
import testsupport.Replacement
import testsupport.Screens
import testsupport.SessionMetadata
import testsupport.SessionTransport
import java.time.Duration

/**
 * From the audio tab, a book's player shows its title, plays its first chapter through the audio
 * service's player, with the player's notification offering pause; paused, the notification offers
 * play; the next chapter then plays. The contents list the book's chapters, and the locked one
 * picked there is unlocked by the pay button of its dialog, paid from the balance, and plays. The
 * settings panel stays closed until asked for.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SessionTransport::class, SessionMetadata::class, RealTimeAudioTrack::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AudioPlayerTest {
    @Test
    fun thePlayerPlaysPausesMovesOnAndUnlocks() {
        val user = Replacement.user(Replacement.signIn())
        val balance = user.coins + user.premium
        val app = RuntimeEnvironment.getApplication()
        // The MediaBrowser binds the service through the system; here the bound service is handed over.
        val service = Robolectric.buildService(ReaderAudioService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ReaderAudioService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        SessionTransport.session = service.mediaSession.mediaSession as MediaSession

        val main = Screens.main("audio")
        Replacement.waitUntil(20_000) { Screens.texts(main).contains("Starfall Courier") }
        Screens.tap(main, "Starfall Courier")
        val player = Screens.await() as AudioActivity
        Replacement.waitUntil(20_000) {
            player.findViewById<TextView>(R.id.book_detail_title)?.text?.toString() == "Starfall Courier Last Mile"
        }
        val panel = player.findViewById<View>(R.id.reader_audio_controller_view)
        assertEquals(View.GONE, panel.visibility)
        Screens.tap(player, "Settings")
        assertTrue(panel.isShown && Screens.texts(player).contains("Playback speed"))
        player.onBackPressed()
        assertEquals(View.GONE, panel.visibility)

        Replacement.waitUntil { AudioClient.instance?.isConnected == true }
        SessionTransport.controllers = listOf(AudioClient.instance!!.mediaController.mediaController as MediaController)
        val exo = service.exoPlayer
        fun playing(chapterId: Int) = exo.mediaItemCount == 1 && exo.playWhenReady &&
            service.mediaItems.singleOrNull()?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == "$chapterId"
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun offers(action: String) = notifications.allNotifications.any { n -> n.actions.orEmpty().any { it.title == action } }
        Screens.tap(player.findViewById(R.id.ib_audio_play))
        // The player's own thread works on the device's clock, so the clock runs while it plays.
        fun until(condition: () -> Boolean) = Replacement.waitUntil { Screens.idle(Duration.ofMillis(10)); condition() }
        until { playing(100401) && offers("Pause") && player.findViewById<View>(R.id.ib_audio_play).isShown }

        Screens.tap(player.findViewById(R.id.ib_audio_play))
        until { !exo.playWhenReady && offers("Play") }
        Screens.tap(player.findViewById(R.id.ib_audio_next))
        until { playing(100402) && Screens.texts(player).contains("Starfall Courier The Package") }

        Screens.tap(player, "Chapters")
        val index = Screens.await()
        assertTrue(index is AudioIndexActivity)
        Replacement.waitUntil { Screens.texts(index!!).containsAll(listOf("Last Mile", "The Package", "Dark Station", "Signed For")) }
        Screens.tap(index!!, "Signed For")
        Screens.idle(Duration.ofSeconds(1))
        shadowOf(player).receiveResult(shadowOf(player).nextStartedActivityForResult.intent, shadowOf(index).resultCode, shadowOf(index).resultIntent)
        Replacement.waitUntil { ShadowDialog.getLatestDialog() is AudioUnlockDialog }
        Screens.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Unlock this chapter")
        until { playing(100404) }
        assertEquals(balance - 12, user.coins + user.premium)
    }
}
