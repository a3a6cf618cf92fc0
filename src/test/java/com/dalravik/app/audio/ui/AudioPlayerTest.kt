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
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import testsupport.SessionMetadata
import testsupport.SessionTransport

/**
 * From the audio tab, a book's player shows its title, plays its first chapter through the audio
 * service's player (with the player's notification), pauses, and its
 * contents list the book's chapters; its settings panel stays closed until asked for.
 */
@RunWith(AppTestRunner::class)
@Config(shadows = [SessionTransport::class, SessionMetadata::class])
class AudioPlayerTest {
    @Test
    fun thePlayerPlaysAndPausesThroughTheService() {
        Replacement.signIn()
        val app = RuntimeEnvironment.getApplication()
        // The MediaBrowser binds the service through the system; here the bound service is handed over.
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
        Replacement.waitUntil(20_000) {
            player.findViewById<TextView>(R.id.book_detail_title)?.text?.toString() == "Starfall Courier Last Mile"
        }
        val panel = player.findViewById<View>(R.id.reader_audio_controller_view)
        assertEquals(View.GONE, panel.visibility)
        Screens.textView(player, "Settings").performClick()
        assertTrue(panel.isShown && Screens.texts(player).contains("Playback speed"))
        player.onBackPressed()
        assertEquals(View.GONE, panel.visibility)

        Replacement.waitUntil { AudioClient.instance?.isConnected == true }
        SessionTransport.controllers = listOf(AudioClient.instance!!.mediaController.mediaController as MediaController)
        val exo = service.exoPlayer
        fun playing(chapterId: Int) = exo.mediaItemCount == 1 && exo.playWhenReady &&
            service.mediaItems.singleOrNull()?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == "$chapterId"
        player.findViewById<View>(R.id.ib_audio_play).performClick()
        Replacement.waitUntil { playing(100401) }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        Replacement.waitUntil { notifications.allNotifications.isNotEmpty() }

        player.findViewById<View>(R.id.ib_audio_play).performClick()
        Replacement.waitUntil { !exo.playWhenReady }

        player.findViewById<View>(R.id.ib_audio_content).performClick()
        val index = Screens.await()
        assertTrue(index is AudioIndexActivity)
        Replacement.waitUntil { Screens.texts(index!!).containsAll(listOf("Last Mile", "The Package", "Dark Station", "Signed For")) }
    }
}
