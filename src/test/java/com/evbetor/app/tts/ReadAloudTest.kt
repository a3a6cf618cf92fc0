package com.evbetor.app.tts

import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import app.chapter.state.ChapterPager
import app.reader.render.PageRenderer
import app.reader.render.ReaderPaints
import com.jeremyliao.liveeventbus.LiveEventBus
import group.deny.reader.config.OptionLoader
import org.junit.After
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import testsupport.Screens

/** Read-aloud reads the chapter shown in the reader with the system's speech engine, pauses and stops. */
@RunWith(RobolectricTestRunner::class)
class ReadAloudTest {
    private val paragraphs = (1..200).map { "$it. The lanterns swayed over the water while the ferry crossed in the dark." }

    private fun shownChapter(): ChapterPager {
        val renderer = PageRenderer(ReaderPaints(), OptionLoader.load(RuntimeEnvironment.getApplication()))
        renderer.width = 1080
        renderer.height = 1920f
        val chapter = ChapterPager(7, "Chapter 7", paragraphs.joinToString("\n"), 6, 8, false, emptyList(), 0f)
        chapter.relayout(renderer)
        return chapter
    }


    /**
     * The service lays the chapter out into paragraphs on a background thread and then plays: runs
     * the main looper until the engine has spoken (at most 10 s).
     */
    private fun awaitSpeech(engine: TextToSpeech) =
        Screens.waitUntil { shadowOf(engine).spokenTextList.any { it.isNotEmpty() } }

    private fun command(action: String) = Intent(RuntimeEnvironment.getApplication(), TTSReadAloudService::class.java).setAction(action)

    @After
    fun reset() {
        TtsState.chapter = null
        TtsState.isListening = false
    }

    @Test
    fun readsTheShownChapterFromItsStartThenPausesAndStops() {
        TtsState.chapter = shownChapter()
        TtsState.isListening = true
        val service = Robolectric.buildService(TTSReadAloudService::class.java, command(BaseReadAloudService.ACTION_PLAY))
            .create().startCommand(0, 1)
        Screens.idle()
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // the engine has bound
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        awaitSpeech(engine)

        assertTrue(BaseReadAloudService.isRunning)
        val spoken = shadowOf(engine).spokenTextList.filter { it.isNotEmpty() }
        assertEquals("Chapter 7", spoken.first())
        assertEquals(paragraphs, spoken.drop(1))

        service.get().onStartCommand(command(BaseReadAloudService.ACTION_PAUSE), 0, 2)
        Screens.idle()
        assertTrue(BaseReadAloudService.isPaused)
        assertTrue(shadowOf(engine).isStopped)

        service.destroy()
        Screens.idle()
        assertFalse(BaseReadAloudService.isRunning)
        assertFalse(TtsState.isListening)
        assertTrue(shadowOf(engine).isShutdown)
    }

    @Test
    fun anEngineBoundBeforeTheChapterIsSplitWaitsForItInsteadOfEndingTheChapter() {
        TtsState.chapter = shownChapter()
        val service = Robolectric.buildService(TTSReadAloudService::class.java, command(BaseReadAloudService.ACTION_PLAY)).create()
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // how much had been spoken each time the service told the reader the chapter had ended
        val spokenAtChapterEnd = mutableListOf<Int>()
        val observer = Observer<Bundle> {
            if (it.getBoolean("chapterChange")) spokenAtChapterEnd.add(shadowOf(engine).spokenTextList.count { t -> t.isNotEmpty() })
        }
        LiveEventBus.get<Bundle>("changePage").observeForever(observer)
        try {
            // the engine binds before the play command has split the chapter into paragraphs
            shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
            service.startCommand(0, 1)
            awaitSpeech(engine)
            assertEquals("Chapter 7", shadowOf(engine).spokenTextList.first { it.isNotEmpty() })
            Screens.waitUntil { spokenAtChapterEnd.isNotEmpty() }
            assertEquals(listOf(paragraphs.size + 1), spokenAtChapterEnd)
        } finally {
            LiveEventBus.get<Bundle>("changePage").removeObserver(observer)
        }
    }

    @Test
    fun readingStartsAtThePageShownWithoutTheTitle() {
        val chapter = shownChapter()
        chapter.setCurrentPage(1)
        TtsState.chapter = chapter
        Robolectric.buildService(TTSReadAloudService::class.java, command(BaseReadAloudService.ACTION_PLAY)).create().startCommand(0, 1)
        Screens.idle()
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        awaitSpeech(engine)
        val spoken = shadowOf(engine).spokenTextList.filter { it.isNotEmpty() }
        val firstOnPage = chapter.content.substring(chapter.pages[1].charOffset).lineSequence().first()
        assertEquals(firstOnPage, spoken.first())
        assertFalse(spoken.contains("Chapter 7"))
    }
}
