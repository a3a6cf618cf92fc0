package app.framework.common.ui.reader_group

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.chapter.state.ChapterPager
import app.framework.common.ui.reader_group.view.ReaderView
import app.reader.render.PageRenderer
import app.reader.render.ReaderPaints
import com.welvano.app.view.ReaderCallback
import group.deny.reader.config.OptionLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Screens
import java.time.Duration

/** The reader's page view: a chapter is laid out into pages, turned page by page, then asks for the next chapter. */
@RunWith(RobolectricTestRunner::class)
class ReaderPagingTest {
    private val paragraph = "The river ran cold under the old bridge, and the ferryman counted the lanterns one by one."
    private val text = (1..40).joinToString("\n") { "$it. $paragraph" }

    private var nextAsked = 0

    private fun readerView(): ReaderView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ReaderView(activity, null)
        view.pageLayout = PageRenderer(ReaderPaints(), OptionLoader.load(activity))
        view.setCallback(object : ReaderCallback {
            override fun isFirstChapter() = true
            override fun isLastChapter() = false
            override fun loadPreChapter() {}
            override fun loadNextChapter() {
                nextAsked++
            }
            override fun onChapterTurned(direction: Int) {}
        })
        activity.setContentView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        Screens.idle()
        return view
    }

    private fun chapter() = ChapterPager(7, "Chapter 7", text, 6, 8, false, emptyList(), 0f)

    @Test
    fun aChapterIsLaidOutIntoPagesStartingWithItsText() {
        val view = readerView()
        val chapter = chapter()
        view.loadChapter(chapter, -1)
        val page = view.currentPageView!!.currentPageItem
        assertEquals(7, page.chapterId)
        assertEquals(0, page.index)
        assertTrue("a long chapter takes several pages", page.count > 1)
        val firstLine = page.page.lines.first()
        assertEquals("1.", firstLine.segments.first().text)
        // every character of the chapter is on exactly one page, in order
        val laidOut = chapter.pages.flatMap { it.lines }.flatMap { it.segments }.filter { !it.isSpace }.joinToString("") { it.text }
        assertEquals(text.replace(" ", "").replace("\n", ""), laidOut)
    }

    @Test
    fun turningPastTheLastPageAsksForTheNextChapter() {
        val view = readerView()
        val chapter = chapter()
        view.loadChapter(chapter, -1)
        val count = view.currentPageView!!.currentPageItem.count
        for (i in 1 until count) {
            view.turnToNextPage()
            Screens.idle(Duration.ofMillis(600))
            // Two frames, as the screen draws them: the first moves to the scroller's end, the next finishes the turn.
            view.computeScroll()
            view.computeScroll()
            assertEquals(i, view.currentPageView!!.currentPageItem.index)
        }
        assertEquals(0, nextAsked)
        view.turnToNextPage()
        assertEquals(1, nextAsked)
        assertEquals(count - 1, view.currentPageView!!.currentPageItem.index)
    }

    @Test
    fun openingAtAnOffsetShowsThePageHoldingIt() {
        val view = readerView()
        val chapter = chapter()
        view.loadChapter(chapter, -1)
        val third = chapter.pages[2].charOffset
        view.loadChapter(chapter(), (third + 3).toLong())
        assertEquals(2, view.currentPageView!!.currentPageItem.index)
    }

    /** Laid out again at another size (a split screen, a new text size), the reader stays on the text being read. */
    @Test
    fun aResizeKeepsThePageHoldingTheTextShown() {
        val view = readerView()
        val chapter = chapter()
        view.loadChapter(chapter, -1)
        for (i in 1..2) {
            view.turnToNextPage()
            Screens.idle(Duration.ofMillis(600))
            view.computeScroll()
            view.computeScroll()
        }
        assertEquals(2, view.currentPageView!!.currentPageItem.index)
        val shown = chapter.pages[2].charOffset

        // Another size: the chapter's pages break at other places.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY))
        // Read at once: the window's next layout pass would give the view its first size back.
        view.layout(0, 0, 1080, 960)

        val index = view.currentPageView!!.currentPageItem.index
        assertTrue(
            "page $index of ${chapter.pages.map { it.charOffset }}, text at $shown",
            chapter.pages[index].charOffset <= shown && (index == chapter.pages.size - 1 || chapter.pages[index + 1].charOffset > shown)
        )
    }
}
