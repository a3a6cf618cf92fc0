package com.dalravik.app.audio.ui

import and.legendnovel.app.R
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.media.MediaBrowserServiceCompat
import com.dalravik.app.audio.client.AudioClient
import com.dalravik.app.audio.model.PlaybackState
import com.dalravik.app.audio.service.BookAudioDataProvider
import com.dalravik.app.audio.service.ReaderAudioService
import com.dalravik.app.audio.viewmodel.BookAudioViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/**
 * The player opened on a book starts at its first chapter, hands that chapter to the audio
 * service on play, and its contents list the book's chapters.
 */
@RunWith(AppTestRunner::class)
class AudioPlayerTest {
    @Test
    fun thePlayerStartsTheFirstChapterAndListsTheChapters() {
        Replacement.signIn()
        val app = RuntimeEnvironment.getApplication()
        // The MediaBrowser binds the service through the system; here the bound service is handed over.
        val service = Robolectric.buildService(ReaderAudioService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ReaderAudioService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))

        val intent = Intent(app, AudioActivity::class.java).putExtra("book_id", 1004).putExtra("source_page", "test")
        val player = Screens.start(AudioActivity::class.java, intent)
        Replacement.waitUntil(20_000) {
            player.findViewById<TextView>(R.id.book_detail_title)?.text?.toString() == "Starfall Courier Last Mile"
        }

        val fragment = player.supportFragmentManager.findFragmentByTag("AudioFragment")!!
        val viewModel = ViewModelProvider(fragment).get(BookAudioViewModel::class.java)
        Replacement.waitUntil { AudioClient.instance?.isConnected == true }
        player.findViewById<View>(R.id.ib_audio_play).performClick()
        Replacement.waitUntil {
            viewModel.playbackStateLiveData.value == PlaybackState.STATE_BUFFERING &&
                BookAudioDataProvider.getInstance().currentChapterDetail?.id == 100401
        }

        player.findViewById<View>(R.id.ib_audio_content).performClick()
        val index = Screens.await()
        assertTrue(index is AudioIndexActivity)
        Replacement.waitUntil { Screens.texts(index!!).containsAll(listOf("Last Mile", "The Package", "Dark Station", "Signed For")) }
    }
}
