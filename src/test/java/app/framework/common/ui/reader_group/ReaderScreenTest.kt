package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import android.view.View
import androidx.core.view.GravityCompat
import app.chapter.state.ChapterPager
import app.dispatch.AppHelper
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.ui.reader.end.EndActivity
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

        Screens.tap(controller, "Next")
        Replacement.waitUntil { shown(fragment)?.chapterId == 100102 }
        Screens.idle(java.time.Duration.ofMillis(600))
        Screens.tap(controller, "Previous")
        Replacement.waitUntil { shown(fragment)?.chapterId == 100101 }
        Screens.idle(java.time.Duration.ofMillis(600))

        // Font size: larger text.
        tapPageMiddle(fragment)
        Screens.tap(controller, "Font size")
        Screens.idle(java.time.Duration.ofMillis(400))
        assertTrue(controller.mFontView.isShown)
        Screens.savePng(reader, File("target/screens/reader-font.png"))
        val size = fragment.mLayout.config.primaryFontSize2
        Screens.tap(controller, "Larger text")
        assertTrue(fragment.mLayout.config.primaryFontSize2 > size)
        tapPageMiddle(fragment)

        // Page style: the background and the page-turn animation.
        tapPageMiddle(fragment)
        Screens.tap(controller, "Page style")
        Screens.idle(java.time.Duration.ofMillis(400))
        assertTrue(controller.mMenuView.isShown)
        Screens.savePng(reader, File("target/screens/reader-style.png"))
        Screens.tap(controller, "Slide")
        assertEquals(FlipAnimation.TRANSLATION, AppHelper.getFlipAnimation())
        Screens.tap(controller, "Night")
        assertEquals("default.night", fragment.mLayout.config.theme.themeName)
        tapPageMiddle(fragment)

        // The catalog lists the chapters; a tap opens one.
        tapPageMiddle(fragment)
        Screens.tap(controller, "Catalog")
        Screens.idle(java.time.Duration.ofMillis(800))
        assertTrue(fragment.mBinding.readerLayout.isDrawerOpen(GravityCompat.START))
        Screens.savePng(reader, File("target/screens/reader-catalog.png"))
        assertTrue(Screens.texts(fragment.mBinding.readerIndex).containsAll(listOf("The Lamp", "The Letter")))
        val list = fragment.mBinding.readerIndex
        list.performItemClick(null, fragment.mAdapter.chapters.indexOfFirst { it.id == 100103 }, 0)
        Replacement.waitUntil { shown(fragment)?.chapterId == 100103 }
    }

    private fun openFromCatalog(fragment: WelvaNoFragment, chapterId: Int) {
        tapPageMiddle(fragment)
        Screens.tap(fragment.mBinding.readerController, "Catalog")
        Screens.idle(java.time.Duration.ofMillis(800))
        fragment.mBinding.readerIndex.performItemClick(null, fragment.mAdapter.chapters.indexOfFirst { it.id == chapterId }, 0)
    }

    @Test
    fun aPaidChapterLeadsToTheTopUpThenUnlocksFromTheBalanceAndAutoSubscribeBuysTheNextUpToTheEndPage() {
        val user = Replacement.user(userId)
        val (reader, fragment) = openReader()
        // The fourth chapter costs 15 coins. With too few coins its unlock leads to the top-up.
        user.coins = 5
        user.premium = 0
        openFromCatalog(fragment, 100104)
        Replacement.waitUntil { fragment.mBinding.readerPageView.mCurrentChapterItem is app.chapter.state.UnlockChapterItem }
        Screens.idle(java.time.Duration.ofMillis(600))
        Screens.savePng(reader, File("target/screens/reader-unlock.png"))
        reader.findViewById<View>(R.id.bulk_unlock_button).performClick()
        assertTrue(Screens.next() is com.evbetor.app.ui.payment.PayActivity)

        // Topped up, back in the reader: the unlock page reads the new balance; unlocked with auto-subscribe on.
        user.coins = 40
        val before = fragment.mBinding.readerPageView.mCurrentChapterItem
        fragment.onActivityResult(102, android.app.Activity.RESULT_OK, null)
        Replacement.waitUntil { fragment.mBinding.readerPageView.mCurrentChapterItem.let { it is app.chapter.state.UnlockChapterItem && it !== before } }
        Screens.idle(java.time.Duration.ofMillis(600))
        reader.findViewById<View>(R.id.auto_unlock).performClick()
        reader.findViewById<View>(R.id.bulk_unlock_button).performClick()
        Replacement.waitUntil { shown(fragment)?.chapterId == 100104 }
        assertEquals(25, user.coins + user.premium)

        // The last chapter is bought on the way, and after it the end page opens.
        tapPageMiddle(fragment)
        Screens.tap(fragment.mBinding.readerController, "Next")
        Replacement.waitUntil { shown(fragment)?.chapterId == 100105 }
        assertEquals(10, user.coins + user.premium)
        Screens.idle(java.time.Duration.ofMillis(600))
        Screens.tap(fragment.mBinding.readerController, "Next")
        assertTrue(Screens.next() is EndActivity)

        // The batch purchase from the top bar.
        Screens.tap(fragment.mBinding.readerController, "Buy")
        assertTrue(fragment.childFragmentManager.fragments.any { it is com.evbetor.app.ui.subscribe.BatchSubscribeFragment })
        Screens.savePng(reader, File("target/screens/reader-batch.png"))
    }

    @Test
    fun theListenButtonReadsTheChapterAloudPausesResumesAndStops() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val (reader, fragment) = openReader()
        tapPageMiddle(fragment)
        fragment.mBinding.readerController.mListen.performClick()
        Screens.idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("ListenBookDialog") as group.deny.app.reader.WatchAdDialog
        Screens.savePng(reader, File("target/screens/reader-listen-dialog.png"))
        Screens.tap(dialog.requireView(), "Watch and listen")
        // No ad loads: the reader reads aloud without one.
        val play = org.robolectric.Shadows.shadowOf(app).nextStartedService
        assertEquals(com.evbetor.app.tts.TTSReadAloudService::class.java.name, play.component!!.className)
        val service = org.robolectric.Robolectric.buildService(com.evbetor.app.tts.TTSReadAloudService::class.java, play).create().startCommand(0, 1)
        val engine = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance()
        org.robolectric.Shadows.shadowOf(engine).onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        Replacement.waitUntil { org.robolectric.Shadows.shadowOf(engine).spokenTextList.isNotEmpty() }
        assertTrue(fragment.mBinding.ttsReaderController.isShown)
        Screens.savePng(reader, File("target/screens/reader-listen.png"))

        // The controls send their commands to the service.
        fun deliver() {
            val intent = org.robolectric.Shadows.shadowOf(app).nextStartedService
            service.get().onStartCommand(intent, 0, 2)
            Screens.idle()
        }
        fragment.mBinding.ttsReaderController.hideBottomBar()
        Screens.idle(java.time.Duration.ofMillis(400))
        Replacement.waitUntil { fragment.mBinding.readerTtsController.isShown }
        fragment.mBinding.readerTtsController.performClick()
        deliver()
        assertTrue(com.evbetor.app.tts.BaseReadAloudService.isPaused)
        fragment.mBinding.readerTtsController.performClick()
        deliver()
        assertTrue(!com.evbetor.app.tts.BaseReadAloudService.isPaused)
        fragment.mBinding.ttsReaderController.show()
        Screens.tap(fragment.mBinding.ttsReaderController, "Stop listening")
        deliver()
        assertTrue(!com.evbetor.app.tts.TtsState.isListening)
    }

    @Test
    fun aLongPressOnTheTextReportsAnErrorInTheChapter() {
        val (reader, fragment) = openReader()
        val page = fragment.mBinding.readerPageView
        val at = IntArray(2).also { page.getLocationOnScreen(it) }
        val x = at[0] + page.width / 2f
        val y = at[1] + page.height / 3f
        val down = android.os.SystemClock.uptimeMillis()
        val root = reader.window.decorView
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        Screens.idle(java.time.Duration.ofMillis(800))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 800, android.view.MotionEvent.ACTION_UP, x, y, 0))
        Screens.idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.evbetor.app.ui.reader.dialog.ErrorReportDialog
        Screens.savePng(reader, File("target/screens/reader-error-report.png"))
        val chosen = dialog.mBinding.typeGridGroup.getChildAt(1)
        chosen.performClick()
        dialog.mBinding.errorDesc.setText("A line is printed twice")
        Screens.idle()
        dialog.mBinding.subError.performClick()
        Replacement.waitUntil {
            Replacement.account(userId).feedback.any { it["kind"] == "chapter_error" && it["content"].toString().contains("A line is printed twice") &&
                it["content"].toString().contains("chapter_id=100101") && it["content"].toString().contains("feed_type=2") }
        }
        Replacement.waitUntil { !dialog.isShowing }
    }
}
