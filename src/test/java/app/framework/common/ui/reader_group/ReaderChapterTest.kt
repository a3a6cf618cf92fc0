package app.framework.common.ui.reader_group

import android.app.Application
import app.chapter.state.ChapterPager
import app.chapter.state.UnlockChapterItem
import app.reader.page.ContentItem
import com.evbetor.app.injection.AppInjector
import config.MQAppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.Replacement
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The reader's view model against the replacement server: a book opens at its first chapter with
 * the chapter's text, the next chapter follows; a locked chapter shows its unlock page and buying
 * it from the balance opens it.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class ReaderChapterTest {
    private val server get() = Replacement.server

    @Before
    fun start() {
        server
        if (!AppInjector.initialized) {
            AppInjector.initialize(RuntimeEnvironment.getApplication(), MQAppConfig("test", "reader", "en", "UTC", ""))
        }
    }

    /** The view model, with the pages it hands to the screen collected from the start. */
    private fun open(bookId: Int, chapterId: Int): Pair<BookReaderViewModel, MutableList<ContentItem>> {
        val pages = CopyOnWriteArrayList<ContentItem>()
        val model = BookReaderViewModel(bookId, chapterId)
        model.chapterPairSubject.subscribe { pages.add(it.first) }
        return model to pages
    }

    @Test
    fun aBookOpensAtItsFirstChapterAndGoesOnToTheNext() {
        val (model, pages) = open(1001, 0)
        Replacement.waitUntil { pages.isNotEmpty() }
        val first = pages[0].chapterProvider as ChapterPager
        assertEquals(100101, first.chapterId)
        assertEquals(Replacement.chapterText(100101), first.content)
        assertEquals(100102, first.nextChapterId)

        model.requestChapter(first.nextChapterId!!, 1, -1, false)
        Replacement.waitUntil { pages.size > 1 }
        val next = pages[1].chapterProvider as ChapterPager
        assertEquals(100102, next.chapterId)
        assertEquals(Replacement.chapterText(100102), next.content)
        assertEquals(1, pages[1].direction)
    }

    @Test
    fun aLockedChapterShowsItsUnlockPageAndBuyingItOpensIt() {
        val userId = Replacement.signIn()
        val user = Replacement.user(userId)
        val balance = user.coins + user.premium
        // 100104 costs 15; the reader's balance covers it, so the unlock page (not top-up) shows.
        val (model, pages) = open(1001, 100104)
        Replacement.waitUntil { pages.isNotEmpty() }
        val locked = pages[0].chapterProvider
        assertTrue("unlock page expected, got $locked", locked is UnlockChapterItem)
        assertEquals(balance, user.coins + user.premium)

        model.unlockChapters(1, false)
        Replacement.waitUntil { pages.size > 1 }
        val opened = pages[1].chapterProvider as ChapterPager
        assertEquals(100104, opened.chapterId)
        assertEquals(Replacement.chapterText(100104), opened.content)
        assertEquals(balance - 15, user.coins + user.premium)
        assertTrue(100104 in model.unlockedChapterIds)
    }
}
