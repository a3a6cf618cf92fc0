package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import android.view.View
import app.chapter.state.ChapterPager
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import group.deny.app.reader.ReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File

/** The reader as a user opens it from the store tab and a book's detail page, on a phone-sized screen. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
class ReaderScreenTest {
    private var userId = 0

    @Before
    fun signIn() {
        userId = Replacement.signIn()
        Replacement.account(userId).shelf.remove("1001")
    }

    /** Store tab, the book, then Read. */
    private fun openReader(): Pair<ReaderActivity, WelvaNoFragment> {
        val main = Screens.main("recommend")
        Replacement.waitUntil(20_000) { Screens.texts(main).contains("The Lighthouse Keeper's Daughter") }
        Screens.tap(main, "The Lighthouse Keeper's Daughter")
        val detail = Screens.next() as BookDetailActivity
        Replacement.waitUntil { detail.findViewById<View>(R.id.cv_btn_container).isShown }
        detail.findViewById<View>(R.id.book_detail_read).performClick()
        val reader = Screens.next() as ReaderActivity
        val fragment = reader.readerFragment!!
        Replacement.waitUntil { shown(fragment)?.chapterId == 100101 }
        return reader to fragment
    }

    private fun shown(fragment: WelvaNoFragment) = fragment.mBinding.readerPageView.mCurrentChapterItem as? ChapterPager

    /** A tap in the middle of the page, where the reader opens its menu. */
    private fun tapPageMiddle(fragment: WelvaNoFragment) {
        val page = fragment.mBinding.readerPageView
        val at = IntArray(2).also { page.getLocationOnScreen(it) }
        val x = at[0] + page.width / 2f
        val y = at[1] + page.height / 2f
        val down = android.os.SystemClock.uptimeMillis()
        val root = fragment.requireActivity().window.decorView
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        Screens.idle(java.time.Duration.ofMillis(400))
    }

    @Test
    fun theReaderTurnsChaptersAndItsMenusChangeThePage() {
        val (reader, fragment) = openReader()
        val root = reader.window.decorView
        val page = fragment.mBinding.readerPageView
        // The page fills the screen.
        assertEquals(root.width, page.width)
        assertEquals(root.height, page.height)
        Screens.savePng(reader, File("target/screens/reader-page.png"))

        tapPageMiddle(fragment)
        val controller = fragment.mBinding.readerController
        assertTrue(controller.isShown && controller.mTopPanel.isShown && controller.mBottomBar.isShown)
        Screens.savePng(reader, File("target/screens/reader-bars.png"))
        // The first menu shows the listen guide once; a tap on it puts it away.
        Screens.tap(reader, "New: tap here to listen to the book")

        Screens.tap(controller, "Next")
        Replacement.waitUntil { shown(fragment)?.chapterId == 100102 }
        Screens.idle(java.time.Duration.ofMillis(600))
        Screens.tap(controller, "Previous")
        Replacement.waitUntil { shown(fragment)?.chapterId == 100101 }
        Screens.idle(java.time.Duration.ofMillis(600))

        // Font size: larger text.
        Screens.tap(controller, "Font size")
        Screens.idle(java.time.Duration.ofMillis(400))
        assertTrue(controller.mFontView.isShown)
        Screens.savePng(reader, File("target/screens/reader-font.png"))
        val size = fragment.mLayout.config.primaryFontSize2
        Screens.tap(controller, "Larger text")
        assertTrue(fragment.mLayout.config.primaryFontSize2 > size)
    }
}
