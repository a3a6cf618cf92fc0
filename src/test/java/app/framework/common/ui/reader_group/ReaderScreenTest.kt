package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import app.chapter.state.ChapterPager
import app.chapter.state.PaymentPage
import app.chapter.state.UnlockChapterItem
import app.dispatch.AppHelper
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.tts.BaseReadAloudService
import com.evbetor.app.tts.EventBus
import com.evbetor.app.tts.TTSReadAloudService
import com.evbetor.app.tts.TtsPrefs
import com.evbetor.app.tts.TtsState
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.ui.reader.end.EndActivity
import com.evbetor.app.ui.reader.dialog.ErrorReportDialog
import com.evbetor.app.ui.subscribe.BatchSubscribeFragment
import group.deny.app.reader.ReaderActivity
import group.deny.app.reader.WatchAdDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens
import java.io.File
import java.time.Duration

/** The reader as a user opens it from the store tab and a book's detail page, on a phone-sized screen. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
class ReaderScreenTest {
    private var userId = 0

    @After
    fun stopListening() {
        TtsState.isListening = false
        TtsState.chapter = null
        TtsPrefs.sleepDurationSeconds = 900
    }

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
        current = fragment
        Replacement.waitUntil(shown = { "${fragment.mBinding.readerPageView.mCurrentChapterItem} ${fragment.mViewModel.startSubject.value}" }) { shown(fragment)?.chapterId == 100101 }
        return reader to fragment
    }

    private fun shown(fragment: WelvaNoFragment) = fragment.mBinding.readerPageView.mCurrentChapterItem as? ChapterPager

    private fun shownId(fragment: WelvaNoFragment) = fragment.mBinding.readerPageView.mCurrentChapterItem?.chapterId()

    /** A tap on the page at [x] of its width (the middle opens the menu, the edges turn pages), as a finger does. */
    private fun tapPage(fragment: WelvaNoFragment, x: Float = 0.5f, y: Float = 0.5f) {
        val page = fragment.mBinding.readerPageView
        val at = IntArray(2).also { page.getLocationOnScreen(it) }
        val down = SystemClock.uptimeMillis()
        val root = fragment.requireActivity().window.decorView
        val px = at[0] + page.width * x
        val py = at[1] + page.height * y
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, px, py, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, px, py, 0))
        Screens.idle(Duration.ofMillis(600))
        // The frames of a page turn's animation.
        page.computeScroll()
        page.computeScroll()
        Screens.idle(Duration.ofMillis(200))
    }

    private fun pageIndex(fragment: WelvaNoFragment) = fragment.mBinding.readerPageView.currentPageView!!.currentPageItem.index

    /**
     * Lets the screen's time pass (animations, delayed clicks) until [condition] holds: 5 s of the screen's time, and
     * then, while an answer of the server may still be on its way on a busy machine, up to 10 s of real time.
     */
    private fun settle(what: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        var rounds = 0
        while (rounds++ < 50 || System.currentTimeMillis() < end) {
            if (condition()) return
            if (rounds > 50) Thread.sleep(20)
            Screens.idle(Duration.ofMillis(100))
            // The frames of the drawer's, its tabs' and the page's animations, which run as the screen draws.
            current?.mBinding?.apply {
                readerLayout.computeScroll()
                drawerViewPager.computeScroll()
                readerPageView.computeScroll()
            }
        }
        assertTrue("${what()}", condition())
    }

    private var current: WelvaNoFragment? = null

    /** The menu, opened by a tap in the middle of the page; the listen guide of the first menu is tapped away. */
    private fun openMenu(fragment: WelvaNoFragment): View {
        val controller = fragment.mBinding.readerController
        if (!controller.mBottomBar.isShown) tapPage(fragment)
        val decor = fragment.requireActivity().window.decorView
        Screens.find(decor, "New: tap here to listen to the book")?.let { Screens.tap(it) }
        settle { Screens.find(decor, "New: tap here to listen to the book") == null }
        assertTrue(controller.mBottomBar.isShown)
        return controller
    }

    private fun catalogState(fragment: WelvaNoFragment) =
        "open=${fragment.mBinding.readerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)} chain=" +
            generateSequence(fragment.mBinding.readerIndex as View) { it.parent as? View }.map { "${it.javaClass.simpleName}:${it.visibility}:${it.width}" }.toList() +
            " texts=${Screens.texts(fragment.requireActivity())}"

    /** The catalog from the menu, then a tap on a chapter's title. */
    private fun openFromCatalog(reader: ReaderActivity, fragment: WelvaNoFragment, title: String) {
        Screens.tap(openMenu(fragment), "Catalog")
        settle({ catalogState(fragment) }) { fragment.mBinding.readerLayout.isDrawerOpen(GravityCompat.START) }
        Screens.tap(reader, Screens.texts(fragment.mBinding.readerIndex).first { it.endsWith(title) })
        settle { !fragment.mBinding.readerLayout.isDrawerVisible(GravityCompat.START) }
        // The drawer's next frame, as the screen draws it: its shade is gone, so taps reach the page again.
        fragment.mBinding.readerLayout.computeScroll()
    }

    /** A view of the shown page's panel (unlock or payment). */
    private fun <T : View> panel(fragment: WelvaNoFragment, id: Int): T {
        Screens.idle(Duration.ofMillis(300))
        return fragment.mBinding.readerPageView.currentPageView!!.findViewById<T>(id)
    }

    private fun state(fragment: WelvaNoFragment) =
        "item=${fragment.mBinding.readerPageView.mCurrentChapterItem?.javaClass?.simpleName}:${shownId(fragment)} state=${fragment.mViewModel.startSubject.value} bought=${fragment.mViewModel.loadedChapterIds} balance=${balance()}"

    private fun balance() = Replacement.user(userId).let { it.coins + it.premium }

    private fun sheet(fragment: WelvaNoFragment) =
        (fragment.childFragmentManager.fragments.first { it is BatchSubscribeFragment } as DialogFragment).dialog!!.window!!.decorView

    @Test
    fun theReaderTurnsChaptersAndItsMenusChangeThePage() {
        val (reader, fragment) = openReader()
        val root = reader.window.decorView
        val page = fragment.mBinding.readerPageView
        // The page fills the screen.
        assertEquals(root.width, page.width)
        assertEquals(root.height, page.height)
        Screens.savePng(reader, File("target/screens/reader-page.png"))

        // A tap at the right edge turns to the chapter's next page, at the left edge back.
        tapPage(fragment, 0.9f)
        assertEquals(1, pageIndex(fragment))
        tapPage(fragment, 0.1f)
        assertEquals(0, pageIndex(fragment))

        tapPage(fragment)
        val controller = fragment.mBinding.readerController
        assertTrue(controller.isShown && controller.mTopPanel.isShown && controller.mBottomBar.isShown)
        Screens.savePng(reader, File("target/screens/reader-bars.png"))
        // The first menu shows the listen guide once; a tap on it puts it away.
        openMenu(fragment)

        Screens.tap(controller, "Next")
        Replacement.waitUntil { shown(fragment)?.chapterId == 100102 }
        Screens.idle(Duration.ofMillis(600))
        Screens.tap(openMenu(fragment), "Previous")
        Replacement.waitUntil { shown(fragment)?.chapterId == 100101 }
        Screens.idle(Duration.ofMillis(600))

        // Font size: larger text.
        openMenu(fragment)
        Screens.tap(controller, "Font size")
        Screens.idle(Duration.ofMillis(400))
        assertTrue(controller.mFontView.isShown)
        Screens.savePng(reader, File("target/screens/reader-font.png"))
        val size = fragment.mLayout.config.primaryFontSize2
        Screens.tap(controller, "Larger text")
        assertTrue(fragment.mLayout.config.primaryFontSize2 > size)

        // Page style: another background and another page-turning animation.
        tapPage(fragment)
        Screens.tap(openMenu(fragment), "Page style")
        Screens.idle(Duration.ofMillis(400))
        val theme = fragment.mLayout.config.theme
        Screens.tap(controller, "Green")
        assertTrue(theme !== fragment.mLayout.config.theme)
        val animation = AppHelper.getFlipAnimation()
        Screens.tap(controller, "Slide")
        assertNotEquals(animation, AppHelper.getFlipAnimation())
        Screens.savePng(reader, File("target/screens/reader-style.png"))
        tapPage(fragment)

        // A bookmark on the page, then the catalog's bookmark tab lists it.
        Screens.tap(openMenu(fragment), "More")
        Screens.tap(fragment.mPopupView.window.contentView, "Add a bookmark")
        Replacement.waitUntil { fragment.mBookmarkAdapter.itemCount == 1 }
        Screens.tap(openMenu(fragment), "Catalog")
        settle({ catalogState(fragment) }) { fragment.mBinding.readerLayout.isDrawerOpen(GravityCompat.START) }
        Screens.tap(reader, "Bookmark")
        settle { fragment.mBinding.drawerViewPager.scrollX == fragment.mBinding.drawerViewPager.width && fragment.mBinding.bookmarksList.childCount == 1 }
        Screens.savePng(reader, File("target/screens/reader-bookmarks.png"))

        // The catalog opens the chapter tapped.
        Screens.tap(reader, "Catalog")
        settle { fragment.mBinding.drawerViewPager.scrollX == 0 }
        Screens.tap(reader, "The Letter")
        settle { !fragment.mBinding.readerLayout.isDrawerVisible(GravityCompat.START) }
        Replacement.waitUntil { shown(fragment)?.chapterId == 100103 }
    }

    @Test
    fun aLongPressOnTheTextOpensTheChapterErrorReport() {
        val (_, fragment) = openReader()
        Screens.tap(fragment.mBinding.readerPageView, long = true)
        val dialog = ShadowDialog.getLatestDialog() as ErrorReportDialog
        assertTrue(dialog.isShowing && dialog.mBinding.errorChapterText.text.isNotBlank())
        dialog.mBinding.errorDesc.setText("A line is printed twice")
        Screens.tap(dialog.mBinding.subError)
        Replacement.waitUntil { Replacement.account(userId).feedback.any { it["kind"] == "chapter_error" } && !dialog.isShowing }
    }

    @Test
    fun aPaidChapterUnlocksFromTheBalanceAndAutoUnlockBuysTheNextOnTheWay() {
        Replacement.account(userId).bought.remove(1001)
        Replacement.user(userId).apply { coins = 30; premium = 10 }
        val (reader, fragment) = openReader()
        openFromCatalog(reader, fragment, "What the Sea Keeps")
        Replacement.waitUntil { fragment.mBinding.readerPageView.mCurrentChapterItem is UnlockChapterItem }
        Screens.savePng(reader, File("target/screens/reader-unlock.png"))
        // The next paid chapters are unlocked on the way, then this one from the balance.
        Screens.tap(panel<View>(fragment, R.id.auto_unlock))
        val unlock = panel<View>(fragment, R.id.bulk_unlock_button)
        Screens.tap(unlock)
        Replacement.waitUntil(shown = { state(fragment) + " button=${unlock.width}x${unlock.height} shown=${unlock.isShown} auto=${panel<android.widget.CheckBox>(fragment, R.id.auto_unlock).isChecked}" }) { shown(fragment)?.chapterId == 100104 }
        assertEquals(25, balance())

        Screens.tap(openMenu(fragment), "Next")
        Replacement.waitUntil { shown(fragment)?.chapterId == 100105 }
        assertEquals(10, balance())
    }

    @Test
    fun aShortBalanceLeadsToTopUpAndTheBatchSheetBuysTheRest() {
        Replacement.account(userId).bought.remove(1001)
        Replacement.user(userId).apply { coins = 0; premium = 0 }
        val (reader, fragment) = openReader()
        openFromCatalog(reader, fragment, "What the Sea Keeps")
        Replacement.waitUntil { fragment.mBinding.readerPageView.mCurrentChapterItem is PaymentPage }
        // The page lists the server's products with their prices, and its button pays for the one chosen; the page
        // builds this panel as the screen draws it.
        fun pay() = fragment.mBinding.readerPageView.currentPageView?.findViewById<TextView>(R.id.start_purchase)
        fun products() = pay()?.let { Screens.texts(panel(fragment, R.id.product_list)) }.orEmpty()
        Screens.savePng(reader, File("target/screens/reader-payment.png"))
        settle({ "${products()} ${pay()?.text}" }) {
            pay()?.text?.startsWith("Confirm and pay") == true && products().containsAll(listOf("100 Coins", "USD0.99", "550 Coins", "USD4.99"))
        }
        Screens.savePng(reader, File("target/screens/reader-payment.png"))
        // The order goes to the store, which the billing stand-in leaves unpaid: the reader tells so and drops it.
        Screens.tap(pay()!!)
        settle({ "${ShadowToast.getTextOfLatestToast()} ${Replacement.account(userId).orders}" }) { ShadowToast.getTextOfLatestToast() == "User canceled" }
        assertTrue(Replacement.account(userId).orders.single()["status"] == 0 && balance() == 0)
        ShadowDialog.getLatestDialog().onBackPressed()

        // The batch sheet prices the chapters left against the balance and offers the top-up.
        Screens.tap(openMenu(fragment), "Buy")
        settle { fragment.childFragmentManager.fragments.any { it is BatchSubscribeFragment } }
        Replacement.waitUntil { Screens.texts(sheet(fragment)).contains("Top up") }
        Screens.savePng(sheet(fragment), File("target/screens/reader-batch-short.png"))
        Screens.tap(sheet(fragment), "Top up")
        assertTrue(Screens.nextAsked().orEmpty().endsWith("PayActivity"))

        // Back from a top-up the balance covers the batch (the chapters after this one): it is
        // bought, and the reader asks for this chapter again, which the balance now unlocks.
        Replacement.user(userId).coins = 40
        (fragment.childFragmentManager.fragments.first { it is BatchSubscribeFragment }
            .onActivityResult(100, 0, null))
        Replacement.waitUntil { Screens.texts(sheet(fragment)).contains("Confirm") }
        Screens.tap(sheet(fragment), "Confirm")
        Replacement.waitUntil { fragment.mBinding.readerPageView.mCurrentChapterItem is UnlockChapterItem }
        assertEquals(setOf(100105), Replacement.account(userId).bought[1001])
        assertEquals(25, balance())
    }

    @Test
    fun theListenButtonReadsAloudAndTheLastPageOpensTheEndPage() {
        Replacement.account(userId).bought[1001] = mutableSetOf(100104, 100105)
        val (reader, fragment) = openReader()

        // Listen: the pop-up offers a video first; no ad loads here, so reading starts anyway.
        Screens.tap(openMenu(fragment).findViewById<View>(R.id.reader_controller_listen))
        settle { fragment.childFragmentManager.fragments.any { it is WatchAdDialog } }
        val offer = fragment.childFragmentManager.fragments.first { it is WatchAdDialog } as DialogFragment
        Screens.tap(offer.dialog!!.window!!.decorView, "Watch and listen")
        Screens.idle(Duration.ofMillis(300))
        val play = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(BaseReadAloudService.ACTION_PLAY, play.action)
        assertEquals(100101, (TtsState.chapter as ChapterPager).chapterId)
        val service = Robolectric.buildService(TTSReadAloudService::class.java, play).create()
        assertTrue(BaseReadAloudService.isRunning)

        // At the chapter's end read-aloud tells the reader (as the service does), which goes on to the next chapter.
        EventBus.changePage(dir = 1, pageIndex = 1, progress = 0)
        EventBus.changePage(dir = 1, pageIndex = 1, progress = 0, chapterChange = true)
        settle { shownId(fragment) == 100102 && (TtsState.chapter as ChapterPager).chapterId == 100102 }

        // The read-aloud bar pauses and resumes; the panel's stop ends reading.
        fun deliver() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .filter { it.component?.className == TTSReadAloudService::class.java.name }
            .forEach { service.get().onStartCommand(it, 0, 2) }
        // A tap beside the read-aloud panel puts it away and leaves the read-aloud bar.
        tapPage(fragment)
        settle { fragment.mBinding.readerTtsController.isShown }
        Screens.tap(fragment.mBinding.readerTtsController)
        deliver()
        assertTrue(BaseReadAloudService.isPaused)
        Screens.tap(fragment.mBinding.readerTtsController)
        deliver()
        assertFalse(BaseReadAloudService.isPaused)
        // While listening, a tap in the middle of the page opens the read-aloud panel.
        tapPage(fragment)
        Screens.tap(fragment.mBinding.ttsReaderController, "Stop listening")
        deliver()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
        assertFalse(BaseReadAloudService.isRunning)

        // The last chapter from the catalog: taps at the right edge turn to its last page, and one more opens the end page.
        openFromCatalog(reader, fragment, "Keeping the Light")
        Replacement.waitUntil { shown(fragment)?.chapterId == 100105 }
        tapPage(fragment, 0.9f)
        assertEquals(1, pageIndex(fragment))
        tapPage(fragment, 0.9f)
        var end: android.app.Activity? = null
        Replacement.waitUntil { (Screens.next() ?: end).also { end = it } is EndActivity }
        Replacement.waitUntil { Screens.texts(end!!).any { it.contains("The Lighthouse Keeper's Daughter") } }
    }

    /** A tap across the top band of the page, above the menu's middle area, turns back as the left edge does. */
    @Test
    fun aTapInTheTopBandOfThePageTurnsBack() {
        val (_, fragment) = openReader()
        tapPage(fragment, 0.9f)
        assertEquals(1, pageIndex(fragment))

        // In the middle of the width, a fifth of the way down (256 of 1280 px).
        tapPage(fragment, 0.5f, 0.2f)

        assertEquals(0, pageIndex(fragment))
        assertFalse(fragment.mBinding.readerController.mBottomBar.isShown)
    }

    /** The read-aloud sleep timer, turned on and set to an hour with "5 min more", shows 60:00 as it starts. */
    @Test
    fun anHourOnTheSleepTimerShowsSixtyMinutes() {
        val (_, fragment) = openReader()
        Screens.tap(openMenu(fragment).findViewById<View>(R.id.reader_controller_listen))
        settle { fragment.childFragmentManager.fragments.any { it is WatchAdDialog } }
        val offer = fragment.childFragmentManager.fragments.first { it is WatchAdDialog } as DialogFragment
        Screens.tap(offer.dialog!!.window!!.decorView, "Watch and listen")
        val panel = fragment.mBinding.ttsReaderController
        settle { panel.mBottomBar.isShown && panel.mBottomBar.translationY == 0f }
        Screens.tap(panel, "Stop after a while")
        // From the 15 minutes the switch starts with, nine steps of five minutes.
        repeat(9) {
            Screens.idle(Duration.ofMillis(400))
            Screens.tap(panel, "5 min more")
        }
        assertEquals("60:00", panel.dsValueText.text.toString())
        panel.countDownTimer?.cancel()
    }

    /** Leaving a book not on the shelf offers to add it; the folder picked in the offer's picker is where it goes. */
    @Test
    fun theShelfOfferOnLeavingAddsTheBookToTheFolderPicked() {
        val shelf = AppInjector.createShelfStore()
        shelf.addFolder("Beach reads")
        val (reader, fragment) = openReader()
        reader.onBackPressed()
        fun window(tag: String) = (fragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView
        settle { window("AddToBookShelfDialog") != null }
        val offer = window("AddToBookShelfDialog")!!
        Screens.savePng(offer, File("target/screens/reader-add-to-shelf.png"))
        Screens.tap(offer.findViewById<View>(R.id.dialog_add_shelf_view))
        settle { window("BookMoveToFolderDialog")?.let { Screens.find(it, "Beach reads") } != null }
        Screens.savePng(window("BookMoveToFolderDialog")!!, File("target/screens/reader-add-to-shelf-folders.png"))
        Screens.tap(window("BookMoveToFolderDialog")!!, "Beach reads")
        settle({ Screens.texts(offer) }) { window("BookMoveToFolderDialog") == null && Screens.texts(offer).contains("Folder: Beach reads") }
        Screens.tap(offer, "Confirm")
        Replacement.waitUntil(shown = { shelf.getBookShelf().blockingFirst().map { "${it.book.bookId} in '${it.book.folderName}'" } }) {
            shelf.getBookShelfFileWithFolderDefault("Beach reads").blockingFirst().any { it.book.bookId == 1001 }
        }
    }
}
