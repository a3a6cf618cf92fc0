/*
 * Shows a chapter's pages as a stack of PageView children: the current page, plus up to one cached
 * page before it and one after it, which may come from the neighbouring chapters held in
 * mPreChapterItem and mNextChapterItem. Chapters arrive through loadChapter, loadNextChapter and
 * loadPreviousChapter, which lay them out with the PageRenderer and rebuild the cached page lists.
 * refreshPageViews then brings the child views in line with those lists, adding, hiding, removing
 * and recycling views. A turn starts in nextPage or prePage, which set the state flags and start
 * the OverScroller. computeScroll passes each frame to the current PageTurner and, when the scroll
 * ends, shifts the caches by one page, sometimes promoting a neighbour chapter to current.
 * pageLayout must be set before the view is sized, because onSizeChanged and page creation read
 * mLayout.
 */
package app.framework.common.ui.reader_group.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.OverScroller
import androidx.collection.LruCache
import android.view.GestureDetector
import androidx.core.view.children
import util.DpAndIndexingHelpers
import app.chapter.state.ChapterPager
import app.chapter.state.ReaderPaymentData
import app.framework.common.ui.reader_group.extra.PageExtraHandler
import app.reader.page.ChapterItem
import app.reader.page.PageItem
import app.reader.render.TextPage
import com.welvano.app.drawable.BookmarkDrawable
import com.welvano.app.drawable.ChapterEndAdDrawable
import com.welvano.app.drawable.ChapterEndCommentListBaseDrawable
import com.welvano.app.drawable.ChapterEndGiftAndCommentBaseDrawable
import com.welvano.app.drawable.LongPressGuideDrawable
import com.welvano.app.drawable.SelectedParagraphDrawable
import com.welvano.app.drawable.StarReadDrawable
import com.welvano.app.view.ReaderCallback
import app.bookstore.model.ChapterComments
import group.deny.reader.config.ConfigChangeListener
import app.reader.render.PageRenderer
import turner.DefaultPageTurner
import turner.PageTurner
import turner.ScrollPageTurner
import turner.SimulationTurner
import kotlin.math.min

/**
 * Paged reader view that keeps the current page and the cached neighbour pages as children.
 */
class ReaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), ConfigChangeListener {
    /**
     * Minimum fling speed for this display, scaled for its density and read on first use.
     */
    private val mMinFlingVelocity by lazy { ViewConfiguration.get(getContext()).scaledMinimumFlingVelocity }
    /**
     * Drives the page-turn animations; computeScroll copies its current x and y into scrollX and
     * scrollY on every frame.
     */
    private val mScroller: OverScroller by lazy { OverScroller(context) }
    /**
     * Turn-animation offsets taken from mScroller and handed to the PageTurner; they are reset to
     * 0 when a turn finishes and are not applied as the view's own scroll.
     */
    private var scrollX = 0f
    private var scrollY = 0f

    /**
     * Chosen by setAnimatorRender and copied into each PageView when it is created, so all pages
     * turn with the same turner.
     */
    internal var render: PageTurner = DefaultPageTurner()
    /**
     * Created in init; every touch event is routed to it by onTouchEvent.
     */
    private lateinit var gestureHelper: GestureDetector

    /**
     * Module-internal access to the lazily created scroller and to the fling threshold.
     */
    internal val scroller: OverScroller get() = mScroller
    internal val minFlingVelocity: Int get() = mMinFlingVelocity

    /** Where the dragged page stands, from the gesture listener. */
    internal var pageOffsetX = 0f
    internal var pageOffsetY = 0f

    /**
     * Neighbour chapters, or null while not loaded; setCurrentChapter clears both because they
     * belonged to the chapter being replaced.
     */
    var mPreChapterItem: ChapterItem? = null
    var mCurrentChapterItem: ChapterItem? = null
    var mNextChapterItem: ChapterItem? = null
    /**
     * Middle half of the view on each axis, set in onSizeChanged; a 1080x1920 view gives (270,
     * 480, 810, 1440).
     */
    internal val centerArea = Rect()

    /**
     * Packs a mode field (bits 0x700) and a direction field (bits 0x70); setStateFlags documents
     * the values.
     */
    internal var stateFlags: Int = 0
    internal var viewWidth: Int = 0
    internal var viewHeight: Int = 0

    /**
     * Read by onSizeChanged, createPageView and pageLayoutChange, so using the view before
     * pageLayout is set throws UninitializedPropertyAccessException.
     */
    internal lateinit var mLayout: PageRenderer

    /** The renderer the pages are laid out and drawn with; set by the screen before use. */
    var pageLayout: PageRenderer
        get() = mLayout
        set(value) {
            mLayout = value
        }
    var currentPageView: PageView? = null

    /**
     * Cached neighbour pages, at most [pageCacheSize] on each side,
     * ordered from the nearest page to the farthest one.
     */
    internal val preChapterPages = ArrayList<PageView>()
    /**
     * Each list holds its nearest page at index 0, so the first element is the page one turn away.
     */
    internal val nextChapterPages = ArrayList<PageView>()

    /**
     * With a size of 1, each cache list holds at most one view, so at most three PageViews are
     * kept as children.
     */
    private val pageCacheSize: Int = 1

    /**
     * Last battery level handed in; it is reapplied after a relayout and to every kept page in
     * refreshPageViews, so newly created pages show it too.
     */
    private var battery = 0.0f
    /**
     * False when no page is shown.
     */
    val currentPageShield: Boolean
        get() = currentPageView?.shield ?: false

    fun refreshCurrentPage() {
        currentPageView?.refresh()
    }

    /**
     * Holds up to five entries and is emptied whenever pageLayoutChange relays out the text or the
     * layout.
     */
    private val pageCache = LruCache<Any, Any>(5)

    /**
     * Starts idle (512 in the mode bits) with no turn direction decided (64 in the direction
     * bits).
     */
    init {
        val gestureDetector = GestureDetector(getContext(), ReaderGestureListener(this), null)
        gestureHelper = gestureDetector

        // The masks are written in decimal: 1792 is 0x700, the mode bits, and 112 is 0x70, the
        // direction bits.
        this.setStateFlags(512, 1792)
        this.setStateFlags(64, 112)
        gestureDetector.setIsLongpressEnabled(true)
    }

    var onStartReadClickListener: (() -> Unit)? = null

    var onEndAdClickListener: (() -> Unit)? = null

    var onChapterTitleBackClickListener: (() -> Unit)? = null

    /**
     * True only when the callback reports the last chapter and the shown page is the last one of
     * its chapter; onReachEnd fires in that case. mCallback must be set, or the !! throws.
     */
    fun checkReachEnd(): Boolean {
        val isLastPage = mCallback!!.isLastChapter() && !hasNextPage()
        if (isLastPage) {
            readerEventListener?.onReachEnd()
        }
        return isLastPage
    }

    /**
     * Same test toward the start of the book, with no event; it also requires mCallback to be set.
     */
    fun checkReachStart(): Boolean = mCallback!!.isFirstChapter() && !hasPrePage()

    fun getPrePageView(): PageView? = preChapterPages.firstOrNull()

    /**
     * Looks only inside the current chapter: index 3 of 5 pages gives true, and index 4 of 5 gives
     * false.
     */
    fun hasNextPage(): Boolean {
        if (currentPageView == null) return false
        if (currentPageView!!.currentPageItem.count - 1 > currentPageView!!.currentPageItem.index) return true
        return false
    }

    /**
     * Page 0 of a chapter gives false even when a previous chapter is loaded.
     */
    fun hasPrePage(): Boolean {
        if (currentPageView == null) return false
        if (currentPageView!!.currentPageItem.index > 0) return true
        return false
    }

    fun setReaderEventListener(eventListener: PageEventTag) {
        readerEventListener = eventListener
    }

    fun setOnMenuAreaClick(listener: PageActionTag) {
        menuAreaClickListener = listener
    }

    fun setStarReadDrawable(starReadDrawable: StarReadDrawable) {
    }

    fun setLongPressGuideDrawable(longPressGuideDrawable: LongPressGuideDrawable?) {
    }

    fun setBookmarkDrawable(bookmarkDrawable: BookmarkDrawable) {
        this.bookmarkDrawable = bookmarkDrawable
    }

    fun setPageEndAdDrawable(chapterEndAdDrawable: ChapterEndAdDrawable?) {

    }

    fun getPageEndAdDrawable(): ChapterEndAdDrawable? = null

    fun getPageHyphen(): Boolean = false

    fun setOnChapterEndGiftAndCommentClickListener(listener: PageStateTag) {
    }

    fun notifyScrollProgress(scrollx: Float?) {
        val mode = stateFlags and 0x70
        if (mode == 16 && readerEventListener != null) {
            currentPageView?.currentPageItem?.let {
            }
        }
        if (mode == 32 && readerEventListener != null) {
            if (scrollx == null) {
                when (render) {
                    is ScrollPageTurner -> {
                    }

                    else -> {
                    }
                }
            }
            currentPageView?.currentPageItem?.let {
            }
        }
    }

    /**
     * For a ChapterPager the page is chosen first: a negative position selects page 0 through
     * setCurrentWordCount(0), any other value selects the page that holds that text offset.
     */
    fun setCurrentChapter(current: ChapterItem, position: Long) {
        var isFinish = false
        when (current) {
            is ChapterPager -> {
                current.run {
                    if (position < 0L) {
                        setCurrentWordCount(0)
                    } else {
                        setCurrentPosition(position)
                    }
                }
            }

            else -> {}
        }

        // The old chapter's page id is read before mCurrentChapterItem is replaced. isFinish is
        // true only when a chapter was already shown and its id differs from the new one, and then
        // setCurrentPageView also fires onChapterChanged.
        val currentChapterNum = mCurrentChapterItem?.currentPage()?.chapterId
        val nextChapterNum = current.currentPage()?.chapterId
        isFinish = mCurrentChapterItem != null && currentChapterNum != nextChapterNum
        mCurrentChapterItem = current
        mPreChapterItem = null
        mNextChapterItem = null

        setCurrentPageView(isFinish)

        // is chapter turning
        if (mCurrentChapterItem != null && currentChapterNum == nextChapterNum) {
            // mCurrentChapterItem is non-null at this point, so the event fires exactly when the
            // old and new page ids match, as when the same chapter is reloaded. On a first load
            // the old id is null, so it fires only if the new chapter has no current page either.
            readerEventListener?.onChapterShown(current.chapterId())
        }
    }

    /**
     * True when the current text chapter reserves height for related books at its end.
     */
    fun getEndRelationBook(): Boolean {
        if (mCurrentChapterItem is ChapterPager) {
            return (mCurrentChapterItem as ChapterPager).relationBookHeight > 0
        }
        return false
    }

    /**
     * Replaces the bits of [mask] in the state flags with [flags].
     * Mode bits (0x700): 256 scrolling, 512 idle.
     * Direction bits (0x70): 16 previous page, 32 next page, 64 undecided.
     */
    fun setStateFlags(flags: Int, mask: Int) {
        // Keeps every bit outside the mask. Example: stateFlags 0x240 (idle, undecided) with
        // setStateFlags(256, 0x700) becomes 0x100 or 0x40, which is 0x140: scrolling, with the
        // direction still undecided.
        stateFlags = (flags and mask) or (stateFlags and mask.inv())
    }

    /**
     * 0 plain, 1 and 3 simulation turners with arguments 1 and 0, 2 vertical scroll; any other
     * value falls back to the plain turner.
     */
    fun setAnimatorRender(animaType: Int) {
        render = when (animaType) {
            0 -> DefaultPageTurner()
            1 -> SimulationTurner(1)
            2 -> ScrollPageTurner()
            3 -> SimulationTurner(0)
            else -> DefaultPageTurner()
        }
        // Pages already shown get the new turner, and their scroll and alpha are reset so no
        // offset or fade left by the old turner stays on screen; pages created later copy render
        // in createPageView.
        for (child in children) {
            if (child is PageView) {
                child.render = render
                child.scrollTo(0, 0)
                child.alpha = 1f
            }
        }
    }

    /**
     * Chapter ids whose pages get the shield flag; createPageView reads it for each new page.
     */
    private val shieldList = ArrayList<Int>()
    private var chapterTitleBackDrawable: Drawable? = null
    /**
     * A changed value reruns onSizeChanged at the current size, so the layout height shrinks by
     * the banner; before the view has a size, onSizeChanged returns at once.
     */
    var bannerAdHeight = 0
        set(value) {
            if (field != value) {
                field = value
                onSizeChanged(width, height, width, height)
            }
        }

    fun setChapterTitleBackDrawable(chapterTitleBackDrawable: Drawable?) {
        this.chapterTitleBackDrawable = chapterTitleBackDrawable
    }

    /**
     * Needed by checkReachEnd and checkReachStart, which dereference it with !!; prePage, nextPage
     * and the chapter-turn branches call it only when it is set.
     */
    var mCallback: ReaderCallback? = null

    fun setCallback(callback: ReaderCallback?) {
        this.mCallback = callback
    }

    // extra view factory for user to update
    var extraViewFactory: PageExtraHandler? = null
        set(value) {
            if (field == value) return
            field = value
            value?.attach(this)
        }
    internal var menuAreaClickListener: PageActionTag? = null
    internal var readerEventListener: PageEventTag? = null
    private var selectedParagraphDrawable: SelectedParagraphDrawable? = null
    private var bookmarkDrawable: BookmarkDrawable? = null

    /**
     * Builds a new view for the current chapter's current page, refills the neighbour caches from
     * the same chapter and then from the neighbour chapters, syncs the children and reports
     * onPageSelected; reset also fires onChapterChanged.
     */
    private fun setCurrentPageView(reset: Boolean) {
        currentPageView = mCurrentChapterItem?.currentPage()?.run { createPageView(this) }
        // With no current page, currentPageView is now null and the old cache lists and children
        // are left untouched.
        val pageView = currentPageView ?: return

        // Views dropped here are not in refreshPageViews' list of kept pages, so they are removed
        // and recycled there.
        preChapterPages.clear()
        nextChapterPages.clear()
        val size = pageCacheSize
        if (hasPrePage() && preChapterPages.isEmpty()) {
            val list = ArrayList<PageView>()
            // Walks back from the page before the current one; with a cache size of 1, current
            // index 4 takes only page 3.
            for (i in pageView.currentPageItem.index - 1 downTo 0) {
                if (list.size == size) break
                val pageItem = mCurrentChapterItem?.pageAt(i)
                val itemView = pageItem?.run { createPageView(this) }
                if (itemView != null && !list.contains(itemView)) {
                    list.add(itemView)
                }
            }
            preChapterPages.addAll(list)
        }
        if (hasNextPage() && nextChapterPages.isEmpty()) {
            val list = ArrayList<PageView>()
            val count = pageView.currentPageItem.count
            // Same forward: current index 4 of 10 takes only page 5.
            for (i in pageView.currentPageItem.index + 1 until count) {
                if (list.size == size) break
                val pageItem = mCurrentChapterItem?.pageAt(i)
                val itemView = pageItem?.run { createPageView(this) }
                if (itemView != null && !list.contains(itemView)) {
                    list.add(itemView)
                }
            }
            nextChapterPages.addAll(list)
        }

        // At the first page of the current chapter, the previous chapter is moved to its last
        // page, so the page before the current one is that chapter's end.
        if (!hasPrePage() && mPreChapterItem is ChapterPager) {
            with(mPreChapterItem as ChapterPager) {
                setCurrentWordCount(pages.size - 1)
            }
        }
        // Fills the previous list from the previous chapter only when the current chapter gave
        // nothing, because setPreChapterPage(false) returns when the list is non-empty.
        if (mPreChapterItem?.currentPage() != null) {
            hasPrePage()
            setPreChapterPage(false)
        }
        if (mNextChapterItem?.currentPage() != null) {
            setNextChapterPage(false)
        }

        refreshPageViews()

        refreshCurrentPage()
        readerEventListener?.onPageSelected(
                pageView.currentPageItem.index,
                pageView.currentPageItem.count,
                pageView.currentPageItem.chapterId,
                pageView.pageType
        )
        if (reset) {
            readerEventListener?.onChapterChanged(pageView.currentPageItem.chapterId, mCurrentChapterItem)
        }
    }

    /**
     * With false, fills only an empty list, starting at the previous chapter's current page and
     * walking back until the list reaches pageCacheSize. Example: a previous chapter of 12 pages
     * set to page 11 adds page 11.
     */
    private fun setPreChapterPage(it: Boolean) {
        if (preChapterPages.isNotEmpty() && !it) {
            return
        }
        if (preChapterPages.size >= pageCacheSize) {
            return
        }

        preChapterPages.asReversed().run {
            val asReversed: Boolean = it && preChapterPages.isNotEmpty()
            val index: Int =
                    if (asReversed) mPreChapterItem?.currentPage()!!.index - 1 else mPreChapterItem?.currentPage()!!.index
            // A negative start, such as one page before page 0, leaves the list unchanged.
            if (index < 0) {
                return
            }
            for (i in index downTo 0) {
                if (preChapterPages.size == pageCacheSize) break
                val pageItem = mPreChapterItem?.pageAt(i)
                val pageView = pageItem?.run { createPageView(this) }
                if (pageView != null && !preChapterPages.contains(pageView)) {
                    preChapterPages.add(pageView)
                }
            }
        }
    }

    /**
     * Fills an empty list from the next chapter, starting at page 0 (or 1 when it is true and the
     * list has a page). Callers check that the next chapter has a current page, which the !! below
     * requires.
     */
    private fun setNextChapterPage(it: Boolean) {
        if (nextChapterPages.isNotEmpty() && !it) {
            return
        }
        if (nextChapterPages.size >= pageCacheSize) {
            return
        }

        nextChapterPages.apply {
            val asReversed: Boolean = it && nextChapterPages.isNotEmpty()
            val initIndex: Int = if (asReversed) {
                1
            } else {
                0
            }
            // When the start index equals the page count there is no page to take.
            if (initIndex == mNextChapterItem?.currentPage()!!.count) return
            val count = mNextChapterItem?.currentPage()!!.count
            for (i in initIndex until count) {
                if (nextChapterPages.size == pageCacheSize) break
                val pageItem = mNextChapterItem?.pageAt(i)
                val pageView = pageItem?.run { createPageView(this) }
                if (pageView != null && !nextChapterPages.contains(pageView)) {
                    nextChapterPages.add(pageView)
                }
            }
        }

    }

    /**
     * extraPage detaches the listeners of all kept pages. A text or layout change lays out all
     * three chapters again (after reset when mProGroupPager is set), reapplies the battery, moves
     * the current chapter back to its reading offset and rebuilds the views. A redraw is posted in
     * every case.
     */
    private fun pageLayoutChange(extraPage: Boolean, textChanged: Boolean, mProGroupPager: Boolean) {
        if (extraPage) {
            mLayout
            currentPageView?.clearListener()
            preChapterPages.forEach { it.clearListener() }
            nextChapterPages.forEach { it.clearListener() }
        }

        if (textChanged || mProGroupPager) {
            pageCache.evictAll()
            // Taken before the relayout because page breaks move while the text offset does not:
            // with a larger font, an offset found on page 7 may end up on page 9.
            val oldPosition = (mCurrentChapterItem as? ChapterPager)?.currentPosition
            var clearSel = false
            if (currentPageView != null && mCurrentChapterItem != null) {
                if (mProGroupPager) {
                    mCurrentChapterItem!!.reset(mLayout)
                }
                mCurrentChapterItem?.relayout(mLayout)
                clearSel = true
            }

            if (mNextChapterItem != null) {
                if (mProGroupPager) {
                    mNextChapterItem!!.reset(mLayout)
                }
                mNextChapterItem?.relayout(mLayout)
                clearSel = true
            }

            if (mPreChapterItem != null) {
                if (mProGroupPager) {
                    mPreChapterItem!!.reset(mLayout)
                }
                mPreChapterItem?.relayout(mLayout)
                clearSel = true
            }
            // Updates the pages still kept; pages rebuilt below get the level in refreshPageViews.
            setBattery(battery)
            if (clearSel) {
                currentPageView?.currentPageItem?.style.apply {
                    mCurrentChapterItem?.apply {
                        if (this is ChapterPager) {
                            // Moves the current chapter to the page holding the text offset read
                            // before the relayout, before the views are rebuilt.
                            if (oldPosition != null) setCurrentPosition(oldPosition)
                        }
                    }
                }
                setCurrentPageView(false)
            }
        }

        postInvalidate()
    }

    /**
     * toInt truncates the level, so 57.9 is shown as 57.
     */
    fun setBattery(it: Float) {
        var battery = it
        this.battery = battery
        currentPageView?.updateBattery(battery.toInt())
        if (nextChapterPages.isNotEmpty()) {
            nextChapterPages.forEach {
                it.updateBattery(battery.toInt())
            }
        }
        if (preChapterPages.isNotEmpty()) {
            preChapterPages.forEach {
                it.updateBattery(battery.toInt())
            }
        }
    }

    /**
     * The comparison is by content, so handing in the same ids again does nothing; only current
     * children are updated here, and later pages read shieldList when created.
     */
    fun setShieldList(it: List<Int>) {
        if (shieldList != it) {
            shieldList.clear()
            shieldList.addAll(it)
            children.filterIsInstance<PageView>().forEach {
                it.shield = shieldList.contains(it.currentPageItem.chapterId)
            }
        }
    }

    /**
     * When the current text chapter has no end-ad space, 60dp is reserved and a relayout as a text
     * change is posted, and the method returns. Otherwise the end-ad drawable of every page is
     * cleared and the page redrawn.
     */
    fun setChapterEndDrawable(chapterEndAdDrawable: ChapterEndAdDrawable) {
        if (childCount == 0) return
        if (mCurrentChapterItem is ChapterPager && (mCurrentChapterItem as ChapterPager).endAdHeight <= 0f) {
            (mCurrentChapterItem as ChapterPager).endAdHeight = DpAndIndexingHelpers.dpToPx(60f)
            // Posted, so the relayout runs on a later pass of the main loop rather than inside
            // this call.
            post { onConfigChanged(false, true, false) }
            return
        }
        children.filterIsInstance<PageView>().forEach {
            it.mChapterEndAdDrawable = null
            it.refresh()
        }
    }

    fun setChapterEndGiftAndCommentDrawable(chapterEndGiftAndCommentBaseDrawable: ChapterEndGiftAndCommentBaseDrawable) {
    }

    fun setChapterEndCommentListDrawable(chapterEndCommentListBaseDrawable: ChapterEndCommentListBaseDrawable) {
    }

    /** Offset of the shown page in its chapter's text; 0 when no text page is shown. */
    val currentPosition: Long
        get() {
            val chapter = mCurrentChapterItem
            return if (currentPageView == null || chapter !is ChapterPager) 0
            else chapter.currentPosition
        }

    /**
     * Text of the current page, up to its fifth line.
     */
    val chapterPageWords: String
        get() = with(mCurrentChapterItem as ChapterPager) {
            // Throws ClassCastException unless the current chapter is a ChapterPager. The end
            // index is the start of line min(4, lines-1), so 8 lines give the first four lines and
            // 3 lines give the first two. A one-line page ends after that line's segments, which
            // gives the whole line.
            val pagePager = pages[currentIndex]
            val canReadParagraph: Int = min(4, pagePager.lines.size - 1)
            if (pagePager.lines.isEmpty()) {
                ""
            } else {
                val index: Int
                if (pagePager.lines.size == 1) {
                    var len = 0
                    pagePager.lines[canReadParagraph].segments.forEach {
                        len += it.length
                    }
                    index = pagePager.lines[canReadParagraph].start + len
                } else {
                    index = pagePager.lines[canReadParagraph].start
                }
                content.subSequence(pagePager.start, index).toString()
            }
        }

    /**
     * Bookmark positions of the current page.
     */
    val currentBookmarkPosition: Set<Int>
        get() {
            // A new empty set is returned when no page is shown or the page has none.
            if (currentPageView != null) {
                return currentPageView?.currentBookmarkPosition ?: mutableSetOf()
            }
            return mutableSetOf()
        }

    fun setSelectedParagraphDrawable(selectedParagraphDrawable: SelectedParagraphDrawable) {
        this.selectedParagraphDrawable = selectedParagraphDrawable
    }

    /**
     * Set by setListenBook; kept for module-internal readers.
     */
    internal var listenBook: Boolean = false
    fun setListenBook(listenBook: Boolean) {
        this.listenBook = listenBook
    }

    // Animation offset
    var dragOffsetX = 0
        internal set

    /**
     * dragOffsetX and dragOffsetY are where nextPage and prePage start the turn animation; when
     * the direction is undecided, computeScroll draws the previous page when the offset is
     * positive on the axis the turner uses.
     */
    var dragOffsetY = 0
        internal set

    /**
     * Listener entry point; all work happens in pageLayoutChange.
     */
    override fun onConfigChanged(extraPage: Boolean, textChanged: Boolean, mProGroupPager: Boolean) {
        pageLayoutChange(extraPage, textChanged, mProGroupPager)
    }

    /**
     * Zero sizes, as while the view is hidden, are ignored. The renderer height excludes the
     * banner: 1920 with a 150 banner gives 1770.
     */
    override fun onSizeChanged(neww: Int, newh: Int, oldw: Int, oldh: Int) {
        if (neww <= 0 || newh <= 0) {
            return
        }
        mLayout.width = neww
        mLayout.height = newh - bannerAdHeight.toFloat()
        viewWidth = neww
        viewHeight = newh
        centerArea.set(viewWidth / 4, viewHeight / 4, viewWidth * 3 / 4, viewHeight * 3 / 4)

        // A chapter handed in while the view had no size yet (hidden behind the loading state) has
        // no pages: it is laid out and shown now, and its page views are laid out after this pass.
        if (currentPageView == null && mCurrentChapterItem != null) {
            mCurrentChapterItem!!.relayout(mLayout)
            setCurrentPageView(true)
            post { requestLayout() }
        }
        // Always a full text relayout, because page breaks depend on the size.
        pageLayoutChange(extraPage = false, textChanged = true, mProGroupPager = false)
    }

    /**
     * Every touch goes to the GestureDetector, which calls ReaderGestureListener; its result tells
     * the framework whether the touch was used.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureHelper.onTouchEvent(event)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only asks the VM for a collection; the VM may ignore the request.
        System.gc()
    }

    /**
     * Works only while the mode is scrolling (256). Each frame passes a pair of pages to the
     * turner. When the scroller is done, the caches shift one page and the view goes back to idle
     * with an undecided direction.
     */
    override fun computeScroll() {
        if ((stateFlags and 0x700) != 256) {
            return
        }

        when (mScroller.computeScrollOffset()) {
            true -> {
                scrollX = mScroller.currX.toFloat()
                scrollY = mScroller.currY.toFloat()

                // Turning back: the previous page is made visible here, because refreshPageViews
                // leaves it INVISIBLE.
                if ((stateFlags and 0x70) == 16) {
                    getPrePageView()?.let {
                        it.visibility = View.VISIBLE
                    }
                    render.draw(
                            getPrePageView(), currentPageView, scrollX, scrollY, viewWidth, viewHeight
                    )
                }

                // Turning forward: the next page is already visible, because refreshPageViews
                // shows the first next page.
                if ((stateFlags and 0x70) == 32) {
                    render.draw(
                            currentPageView, nextChapterPages.firstOrNull(), scrollX, scrollY, viewWidth, viewHeight
                    )
                }

                if ((stateFlags and 0x70) == 64) {
                    // The vertical scroll turner goes by the y offset and the others by x; a
                    // positive offset draws the previous page.
                    val drawPre = if (render is ScrollPageTurner) dragOffsetY > 0 else dragOffsetX > 0
                    if (drawPre) {
                        getPrePageView()?.let {
                            it.visibility = View.VISIBLE
                        }
                        render.draw(
                                getPrePageView(), currentPageView, scrollX, scrollY, viewWidth, viewHeight
                        )
                    } else {
                        render.draw(
                                currentPageView, nextChapterPages.firstOrNull(), scrollX, scrollY, viewWidth, viewHeight
                        )
                    }
                }
                // The new invalidate makes the framework call computeScroll again until the
                // scroller stops.
                invalidate()
                notifyScrollProgress(null)
            }

            else -> {
                when (stateFlags and 0x70) {
                    32 -> onNextPageScrolled()
                    16 -> {
                        // Mirrors onNextPageScrolled. With pages P, C and N kept, C moves to the
                        // front of the next list and N is recycled, the page before P is fetched
                        // and appended, and P is then taken out as the new current page.
                        if (preChapterPages.isNotEmpty()) {
                            nextChapterPages.add(0, currentPageView!!)
                            val removed = if (nextChapterPages.size > pageCacheSize) {
                                nextChapterPages.removeAt(nextChapterPages.lastIndex)
                            } else {
                                null
                            }
                            removed?.recycle()

                            // The farthest kept previous page is the anchor for fetching one more
                            // page; with a cache of one, it is the page about to become current.
                            val pageItem = preChapterPages.last().currentPageItem
                            val item = if (pageItem.chapterId == currentPageView!!.currentPageItem.chapterId) {
                                // At page 0 of the current chapter, the last page of the loaded
                                // previous chapter is taken; without one, previousPage on the
                                // current chapter decides.
                                if (pageItem.index == 0 && mPreChapterItem?.currentPage() != null) {
                                    mPreChapterItem?.run {
                                        pageAt(currentPage()!!.count - 1)
                                    }
                                } else {
                                    mCurrentChapterItem?.previousPage(pageItem.index)
                                }
                            } else {
                                // The anchor belongs to the previous chapter, so that chapter
                                // supplies the page before it.
                                mPreChapterItem?.previousPage(pageItem.index)
                            }
                            val pageView = item?.run { createPageView(this) }
                            if (pageView != null && !preChapterPages.contains(pageView)) {
                                pageView.reset()
                                preChapterPages.add(pageView)
                            }

                            currentPageView = preChapterPages.removeAt(0)
                            mNextChapterItem?.currentPage()
                            // When the new page's chapter differs from the current chapter and a
                            // previous chapter is held, the chapters rotate: current becomes next,
                            // previous becomes current, and the previous slot is emptied.
                            // onChapterTurned(-1) is skipped only when the new current chapter's
                            // id is 0.
                            if (currentPageView?.currentPageItem?.chapterId != mCurrentChapterItem?.currentPage()?.chapterId && mPreChapterItem != null) {
                                mNextChapterItem = mCurrentChapterItem
                                mCurrentChapterItem = mPreChapterItem
                                mPreChapterItem = null
                                notifyChapterChanged(false) // 章末

                                if (mCallback != null) {
                                    if (mCurrentChapterItem == null || (mCurrentChapterItem!!.chapterId() != 0)) {
                                        mCallback?.onChapterTurned(-1)
                                    }
                                }
                            } else {
                                currentPageView?.let { page ->
                                    readerEventListener?.onPageSelected(
                                            page.currentPageItem.index,
                                            page.currentPageItem.count,
                                            page.currentPageItem.chapterId,
                                            page.pageType
                                    )
                                }
                            }
                            refreshPageViews()
                        }
                    }

                    else -> {}
                }
                // Back to idle with an undecided direction, so the next gesture decides the
                // direction again.
                this.setStateFlags(512, 1792)
                this.setStateFlags(64, 112)
                scrollX = 0f
                scrollY = 0f
                // Draws the current page alone with zero offsets, clearing any offset left by the
                // turn.
                render.draw(currentPageView, null, 0f, 0f, 0, 0)
            }
        }
    }

    /**
     * 翻上一页
     */
    fun prePage() {
        hasPrePage()
        // A previous chapter with the same id as the current one is dropped.
        if (mPreChapterItem?.chapterId() == mCurrentChapterItem?.chapterId()) {
            mPreChapterItem = null
        }
        // With no previous page in the chapter and no previous chapter, the callback is asked to
        // load one. The turn goes on only if that call set mPreChapterItem synchronously;
        // otherwise the method returns, and setPreChapter with preRead can turn later.
        if (!hasPrePage() && mPreChapterItem == null) {
            mCallback?.loadPreChapter()
            if (mPreChapterItem == null) {
                return
            }
        }

        this.setStateFlags(256, 1792)
        this.setStateFlags(16, 112)
        // Runs for 400 ms from the drag offset to the full width and height: a 1080-wide view with
        // no drag scrolls x from 0 to 1080.
        mScroller.startScroll(
                dragOffsetX, dragOffsetY, viewWidth - dragOffsetX, viewHeight - dragOffsetY, 400
        )
        postInvalidate()
    }


    /**
     * 翻下一页
     */
    fun nextPage() {
        hasNextPage()

        // Same stale-chapter check and load request as in prePage, toward the next chapter.
        if (mNextChapterItem?.chapterId() == mCurrentChapterItem?.chapterId()) {
            mNextChapterItem = null
        }
        if (!hasNextPage() && mNextChapterItem == null) {
            mCallback?.loadNextChapter()
            if (mNextChapterItem == null) {
                return
            }
        }

        this.setStateFlags(256, 1792)
        this.setStateFlags(32, 112)
        // Starts one view size past the drag offset and ends at minus the turner's pageOffset:
        // 1080 wide, no drag and pageOffset 0 scroll x from 1080 down to 0 in 400 ms.
        mScroller.startScroll((dragOffsetX + viewWidth), (dragOffsetY + viewHeight), (-viewWidth - dragOffsetX - render.pageOffset()), (-viewHeight - dragOffsetY - render.pageOffset()), 400)
        postInvalidate()
    }

    /**
     * With pages P, C and N kept, C moves to the front of the previous list and P is recycled, the
     * page after N is fetched and appended, and N is taken out as the new current page. Nothing
     * happens without a kept next page.
     */
    fun onNextPageScrolled() {
        if (!(hasNextPage()) && mNextChapterItem == null) {
            return
        }
        if (nextChapterPages.isEmpty()) {
            return
        }

        preChapterPages.add(0, currentPageView!!)
        val removed = if (preChapterPages.size > pageCacheSize) {
            preChapterPages.removeAt(preChapterPages.lastIndex)
        } else {
            null
        }
        removed?.recycle()

        val pageItem = nextChapterPages.last().currentPageItem
        mNextChapterItem?.currentPage()

        val item = if (pageItem.chapterId == currentPageView!!.currentPageItem.chapterId) {
            // When the anchor is the current chapter's last page, the next chapter's current page
            // follows; setNextChapter sets it to page 0. Without a next chapter the item is null
            // and the next list stays short.
            if (pageItem.index == currentPageView!!.currentPageItem.count - 1) {
                mNextChapterItem?.currentPage()
            } else {
                mCurrentChapterItem?.nextPage(pageItem.index)
            }
        } else {
            mNextChapterItem?.nextPage(pageItem.index)
        }
        val pageView = item?.run { createPageView(this) }

        if (pageView != null && !nextChapterPages.contains(pageView)) {
            pageView.reset()
            nextChapterPages.add(pageView)
        }
        currentPageView = nextChapterPages.removeAt(0)

        // 章节结束，且加载成功（确定是新的）
        if (currentPageView?.currentPageItem?.chapterId != mCurrentChapterItem?.currentPage()?.chapterId && mNextChapterItem != null) {
            mPreChapterItem = mCurrentChapterItem
            mCurrentChapterItem = mNextChapterItem
            mNextChapterItem = null

            notifyChapterChanged(true) // 章末

            if (mCallback != null) {
                if (mCurrentChapterItem == null || mCurrentChapterItem!!.chapterId() != 0) {
                    mCallback?.onChapterTurned(1)
                }
            }

        } else {
            currentPageView?.let { page ->
                readerEventListener?.onPageSelected(
                        page.currentPageItem.index,
                        page.currentPageItem.count,
                        page.currentPageItem.chapterId,
                        page.pageType
                )
            }
        }
        refreshPageViews()
    }

    /**
     * Puts the kept pages in child order with the next pages at the bottom, then the current page,
     * then the previous pages on top. Only the current page and the first next page are visible;
     * other kept pages are hidden, and children that are not kept are removed and recycled.
     */
    fun refreshPageViews() {
        currentPageView ?: return


        // Keeps the chapter's current index on the shown text page, so currentPosition and
        // chapterPageWords follow turns.
        if (mCurrentChapterItem is ChapterPager && currentPageView!!.currentPageItem.page is TextPage) {
            with(mCurrentChapterItem as ChapterPager) {
                setCurrentWordCount(currentPageView!!.currentPageItem.index)
                currentPageView!!.currentPageItem.index
            }
        }

        val allPageList = ArrayList<View>()
        val tempList = ArrayList<View>()
        tempList.addAll(preChapterPages.asReversed())
        tempList.add(currentPageView!!)
        tempList.addAll(nextChapterPages)
        if (tempList.isNotEmpty()) {
            // 寻找第一个子视图在所有能显示的页面中所在的下标，之后的页面加到底部，之前的页面加到顶部
            val startIndex = when {
                // getChildAt(0) is null when there are no children, so the search starts from the
                // last kept page. Example: kept [P, C, N] with no children gives startIndex 2, the
                // second loop appends N, C, then P, and P ends on top.
                this.getChildAt(0) in tempList -> tempList.indexOf(this.getChildAt(0))

                else -> tempList.size - 1
            }
            for (index in (startIndex + 1) until tempList.size) {
                val itemView = tempList[index]
                if (this.indexOfChild(itemView) == -1) {
                    val params = itemView.layoutParams
                    itemView.layoutParams =
                            if (params is FrameLayout.LayoutParams) params else FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                            )
                    // Index 0 is the bottom of a FrameLayout, so pages after the anchor go beneath
                    // it.
                    this.addView(itemView, 0)
                }
            }

            for (index in startIndex downTo 0) {
                val itemView = tempList[index]
                if (this.indexOfChild(itemView) == -1) {
                    val params = itemView.layoutParams
                    itemView.layoutParams =
                            if (params is FrameLayout.LayoutParams) params else FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                            )
                    this.addView(itemView)
                }
            }
        }

        currentPageView?.visibility = View.VISIBLE

        nextChapterPages.firstOrNull()?.apply {
            visibility = VISIBLE
        }
        // Scans from the top child down; only the current page dispatches to its extra view, and
        // every kept page gets the stored battery.
        for (index in childCount - 1 downTo 0) {
            val view = getChildAt(index)
            if (view !in tempList) {
                allPageList.add(view)
            } else {
                if (view is PageView) {
                    view.extraViewDispatch = when (view) {
                        currentPageView -> true
                        else -> false
                    }
                    view.updateBattery(battery.toInt())
                }
                // Hidden pages pause their extra views, and the current page's extra view is
                // resumed at the end.
                if (view != currentPageView && view != nextChapterPages.firstOrNull()) {
                    view.visibility = INVISIBLE
                    // pause the extra view of a hidden page
                    if (view is PageView) {
                        view.extraView?.run {
                            onShowPause?.invoke()
                        }
                    }
                }
            }
        }
        // Removal waits until the scan is over, so child indices do not shift during the scan.
        allPageList.forEach { view ->
            removeView(view)
            if (view is PageView) {
                view.recycle()
            }
        }

        currentPageView?.extraView?.run {
            onShowResume?.invoke()
        }
    }

    /**
     * Reports the shown page and then the chapter change, in that order.
     */
    private fun notifyChapterChanged(fromNext: Boolean) {
        val pageView = currentPageView
        if (pageView != null) {
            readerEventListener?.onPageSelected(
                    pageView.currentPageItem.index,
                    pageView.currentPageItem.count,
                    pageView.currentPageItem.chapterId,
                    pageView.pageType
            )
            val currChapterId = pageView.currentPageItem.chapterId
            readerEventListener?.onChapterChanged(currChapterId, mCurrentChapterItem)
        }
    }

    /**
     * Ignores null, the chapter already held as previous, and the current chapter. It moves the
     * chapter to its last page and returns if it has no pages or if that page is already shown.
     */
    fun setPreChapter(chapterItem: ChapterItem?, preRead: Boolean) {
        mCurrentChapterItem?.currentPage()
        chapterItem?.currentPage()
        if (chapterItem == null) {
            return
        }

        if (mPreChapterItem == chapterItem || mCurrentChapterItem == chapterItem) {
            return
        }
        if (chapterItem is ChapterPager) {
            with(chapterItem) { setCurrentWordCount(pages.size - 1) }
        }

        val pagePageItem = chapterItem.currentPage() ?: return

        if (currentPageView?.currentPageItem?.chapterId == chapterItem.chapterId() &&
                currentPageView?.currentPageItem == pagePageItem
        ) {
            return
        }

        // 取得下一章内存缓存，寻找是否是过时的
        nextChapterPages.find { it.currentPageItem.chapterId == 0 || pagePageItem.chapterId == it.currentPageItem.chapterId }?.run {
            if (pagePageItem == currentPageItem) return
            updatePageItem(pagePageItem)
        }
        // 取得上一章内存缓存，寻找是否是过时的
        preChapterPages.find { it.currentPageItem.chapterId == 0 || pagePageItem.chapterId == it.currentPageItem.chapterId }?.run {
            if (pagePageItem == currentPageItem) return
            updatePageItem(pagePageItem)
        }
        // A held chapter with id 0 matches any page, so it takes the first branch that applies.
        when (isPageInChapter(mCurrentChapterItem, pagePageItem)) {
            true -> {
                mCurrentChapterItem = chapterItem
                setCurrentPageView(false)
                readerEventListener?.onChapterShown(chapterItem.chapterId())
            }

            else -> {
                // Replaces the held previous chapter and refills the previous list only when it is
                // empty.
                when (isPageInChapter(mPreChapterItem, pagePageItem)) {
                    true -> {
                        mPreChapterItem = chapterItem
                        setPreChapterPage(false)
                        preChapterPages.run {
                            if (isNotEmpty()) {
                                refreshPageViews()
                            }
                        }
                    }

                    else -> {
                        when (isPageInChapter(mNextChapterItem, pagePageItem)) {
                            true -> {
                                mNextChapterItem = chapterItem
                                refreshPageViews()
                            }

                            else -> {
                                // An unrelated chapter is accepted as the previous one only when
                                // the current chapter names it as its previous; preRead then turns
                                // back to it at once.
                                val current = mCurrentChapterItem ?: return
                                if (current.preChapterId() != chapterItem.chapterId()) {
                                    return
                                }
                                mPreChapterItem = chapterItem
                                setPreChapterPage(false)
                                preChapterPages.run {
                                    if (isNotEmpty()) {
                                        refreshPageViews()
                                    }
                                }
                                if (preRead) {
                                    prePage()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirror of setPreChapter toward the next chapter, which starts at page 0 instead of its last
     * page.
     */
    fun setNextChapter(chapterItem: ChapterItem?, preRead: Boolean) {
        if (chapterItem == null) {
            return
        }

        if (mNextChapterItem == chapterItem || mCurrentChapterItem == chapterItem) {
            return
        }

        if (chapterItem is ChapterPager) {
            chapterItem.setCurrentWordCount(0)
        }
        val page = chapterItem.currentPage() ?: return

        if (currentPageView?.currentPageItem?.chapterId == chapterItem.chapterId() &&
                currentPageView?.currentPageItem == page
        ) {
            return
        }

        // 取得下一章内存缓存，寻找是否是过时的
        nextChapterPages.find { it.currentPageItem.chapterId == 0 || page.chapterId == it.currentPageItem.chapterId }?.run {
            if (page == currentPageItem) return
            updatePageItem(page)
        }
        // 取得上一章内存缓存，寻找是否是过时的
        preChapterPages.find { it.currentPageItem.chapterId == 0 || page.chapterId == it.currentPageItem.chapterId }?.run {
            if (page == currentPageItem) return
            updatePageItem(page)
        }
        when (isPageInChapter(mCurrentChapterItem, page)) {
            true -> {
                // True when the replacement has the same id as the current chapter;
                // onChapterChanged fires only when the id differs.
                val showChangeAnim: Boolean = mCurrentChapterItem != null && mCurrentChapterItem!!.chapterId() == chapterItem.chapterId()
                mCurrentChapterItem = chapterItem
                setCurrentPageView(false)

                if (!showChangeAnim) {
                    notifyChapterChanged(true)
                }
                readerEventListener?.onChapterShown(chapterItem.chapterId())
            }

            else -> {
                when (isPageInChapter(mPreChapterItem, page)) {
                    true -> {
                        mPreChapterItem = chapterItem
                        refreshPageViews()
                    }

                    else -> {
                        when (isPageInChapter(mNextChapterItem, page)) {
                            true -> {
                                mNextChapterItem = chapterItem
                                setNextChapterPage(false)
                                nextChapterPages.run {
                                    if (isNotEmpty()) {
                                        refreshPageViews()
                                    }
                                }
                            }

                            else -> {
                                // An unrelated chapter becomes the next one only when the current
                                // chapter names it as its next; preRead then turns to it at once.
                                val current = mCurrentChapterItem ?: return
                                if (current.nextChapterId() != chapterItem.chapterId()) {
                                    return
                                }
                                this.mNextChapterItem = chapterItem
                                setNextChapterPage(false)
                                nextChapterPages.run {
                                    if (isNotEmpty()) {
                                        refreshPageViews()
                                    }
                                }
                                if (preRead) {
                                    nextPage()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each page starts INVISIBLE, because refreshPageViews decides which page shows. The view
     * size, turner, extra handler, shield state and chapter-title drawable are copied from this
     * view, and the bookmark drawable only when the page has a bookmark.
     */
    private fun createPageView(pageItem: PageItem): PageView {
        return PageView(mLayout, getContext(), pageItem).apply {
            mViewHeight = this@ReaderView.viewHeight
            mViewWidth = this@ReaderView.viewWidth
            extraViewFactory = this@ReaderView.extraViewFactory
            visibility = INVISIBLE
            mCommentBgDrawable = null
            mNormalCommentBgDrawable = null
            mAuthorCommentBgDrawable = null
            checkMode = false
            render = this@ReaderView.render
            showParagraphComments = false
            shield = this@ReaderView.shieldList.contains(pageItem.chapterId)
            mBookmarkDrawable = when (pageItem.hasBookmark) {
                true -> this@ReaderView.bookmarkDrawable
                else -> null
            }  // 书签 高亮
            mSelectedParagraphDrawable = this@ReaderView.selectedParagraphDrawable
            mStarReadDrawable = null
            mChapterEndGiftAndCommentDrawable = null
            mChapterEndCommentListDrawable = null
            mChapterEndAdDrawable = null
            mChapterTitleBackDrawable = this@ReaderView.chapterTitleBackDrawable
            mLongPressGuideDrawable = null
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu) {
        super.onCreateContextMenu(menu)
    }

    /**
     * Moves the current chapter to the given page.
     *
     * @param index page index in the current chapter
     */
    fun jumpToPage(index: Int) {
        // Works only for a ChapterPager. samePage is read before the chapter moves, so the views
        // are rebuilt only when the page really changes; setCurrentPageView(false) fires no
        // onChapterChanged.
        val current = mCurrentChapterItem
        if (current != null && current is ChapterPager) {
            val samePage = current.currentPage()?.index == index
            if (mCurrentChapterItem is ChapterPager) {
                (mCurrentChapterItem as ChapterPager).setCurrentWordCount(index)
            }
            if (!samePage) {
                setCurrentPageView(false)
            }
        }
    }

    /** Moves to the page at [percent] (0 to 100, the position bar's range) of the current chapter. */
    fun seekTo(percent: Int) {
        // Integer math: 21 pages at 50% go to page 20*50/100 = 10, 10 pages at 33% go to page 2,
        // and 150% is clamped to 100, which is the last page.
        val page = (mCurrentChapterItem as? ChapterPager)?.currentPage() ?: return
        jumpToPage((page.count - 1).coerceAtLeast(0) * percent.coerceIn(0, 100) / 100)
    }

    /**
     * 刷新当前章节的书签
     *
     * @param list bookmark positions of the current chapter
     */
    fun updateBookmarkPositions(list: List<Int>) {
        // Throws ClassCastException unless the current chapter is a ChapterPager. The positions
        // are stored on the chapter; kept pages of that chapter show the bookmark when their start
        // offset is listed and they have text lines.
        mCurrentChapterItem?.let {
            val chapterItem = it as ChapterPager
            chapterItem.bookmarkPositions.clear()
            chapterItem.bookmarkPositions.addAll(list)

            if (childCount == 0) return
            children.filterIsInstance<PageView>().filter { p -> p.currentPageItem.chapterId == chapterItem.chapterId() }.forEach { pageView ->
                val textPage = pageView.currentPageItem.page
                val needShowBookmark = when (list.contains(textPage.start)) {
                    true -> if (textPage.lines.isNotEmpty()) {
                        // just text page need bookmark
                        true
                    } else false

                    else -> false
                }
                pageView.currentPageItem.hasBookmark = needShowBookmark
                pageView.mBookmarkDrawable = when (needShowBookmark) {
                    true -> bookmarkDrawable
                    else -> null
                }  // 书签 高亮
                pageView.refresh()
            }
        }
    }

    /**
     * Only pages of the given chapter get the data; a null chapter matches no page.
     */
    fun updateCachePageExtraData(extraData: Any, chapterItem: ChapterItem?) {
        if (childCount == 0) return
        children.filter { it is PageView && it.currentPageItem.chapterId == chapterItem?.chapterId() }.forEach {
            val pageView = it as PageView
            pageView.extraView?.refreshExtraData?.invoke(extraData)
        }
    }

    /**
     * Acts only when the current chapter is a ChapterPager with the given id. Its comments are
     * replaced, and that chapter's kept pages are redrawn.
     */
    fun updateChapterComments(comments: Pair<Int, ChapterComments>) {
        val currentChapter = mCurrentChapterItem
        if (currentChapter is ChapterPager && currentChapter.id == comments.first) {
            val chapterItem = mCurrentChapterItem as ChapterPager
            chapterItem.comments.clear()
            chapterItem.comments.addAll(comments.second.list)

            if (childCount == 0) return
            children.filter { it is PageView && it.currentPageItem.chapterId == comments.first }.forEach {
                val pageView = it as PageView
                pageView.refresh()
            }
        }
    }

    /**
     * Marks the paragraph being read aloud on the current page and redraws it.
     */
    fun setTTsReadProgress(readProgress: Int) {
        currentPageView?.setSelectionParagraph(readProgress)
        refreshCurrentPage()
    }

    /**
     * Shows [chapter] as the current chapter at [position], an offset in its text (a negative one
     * starts at the top). The chapter is laid out first once the view has its size.
     */
    fun loadChapter(chapter: ChapterItem, position: Long) {
        // The relayout is skipped while the view has no size; onSizeChanged lays the chapter out
        // once the size arrives.
        if (viewWidth > 0 && viewHeight > 0) {
            chapter.relayout(mLayout)
        }
        setCurrentChapter(chapter, position)
    }

    /**
     * The Int position is widened, so negative values keep their meaning of starting at the top.
     */
    fun loadChapter(chapter: ChapterItem, position: Int) = loadChapter(chapter, position.toLong())

    /** Hands in the chapter after the current one; [autoFlip] turns to it at once. */
    fun loadNextChapter(chapter: ChapterItem, autoFlip: Boolean) {
        if (viewWidth > 0 && viewHeight > 0) {
            chapter.relayout(mLayout)
        }
        setNextChapter(chapter, autoFlip)
    }

    /** Hands in the chapter before the current one; [autoFlip] turns back to it at once. */
    fun loadPreviousChapter(chapter: ChapterItem, autoFlip: Boolean) {
        if (viewWidth > 0 && viewHeight > 0) {
            chapter.relayout(mLayout)
        }
        setPreChapter(chapter, autoFlip)
    }

    fun setChapterCurrentPage(index: Int) = jumpToPage(index)

    fun setBookmarkPositions(positions: List<Int>) = updateBookmarkPositions(positions)

    fun showParagraphComments(comments: Pair<Int, ChapterComments>) = updateChapterComments(comments)

    /**
     * Unlike refreshCurrentPage, redraws every kept page.
     */
    fun refresh() {
        children.filterIsInstance<PageView>().forEach { it.redraw() }
    }

    /**
     * Gives the payment pages held (previous, current, next) the newest payment data and redraws
     * them, so a changed balance or product list shows at once.
     */
    fun updatePaymentData(paymentData: ReaderPaymentData, chapter: ChapterItem?) {
        // A null chapter gives all held payment chapters the data; otherwise only the matching one
        // gets it.
        for (item in listOf(mPreChapterItem, mCurrentChapterItem, mNextChapterItem)) {
            if (item is app.chapter.state.PaymentPage && (chapter == null || chapter == item)) {
                item.paymentData = paymentData
            }
        }
        // Kept payment pages take the data as their page range, pass it to their extra views and
        // redraw.
        children.filterIsInstance<PageView>().forEach { pageView ->
            if (pageView.currentPageItem.pageStyle == com.welvano.app.model.PageItem.PageStyle.PAYMENT) {
                pageView.currentPageItem.pageRange = paymentData
                pageView.extraView?.refreshExtraData?.invoke(paymentData)
                pageView.redraw()
            }
        }
    }

    /**
     * Public aliases for the scroll, turn and start-of-book methods above.
     */
    fun onScrollUpdate(progress: Float?) = notifyScrollProgress(progress)

    fun turnToNextPage() = nextPage()

    fun turnToPreviousPage() = prePage()

    fun isAtStartOfBook(): Boolean = checkReachStart()

    companion object {
        /**
         * A chapter id of 0 matches every page.
         */
        @JvmStatic
        fun isPageInChapter(chapterItem: ChapterItem?, pageItem: PageItem): Boolean {
            // && binds tighter than ||, so the result is true when the chapter is held and its id
            // is 0 or equals the page's chapter id: held 7 with page 7 gives true, held 0 gives
            // true for any page, and null gives false.
            return chapterItem != null && chapterItem.chapterId() == 0 ||
                    chapterItem != null && chapterItem.chapterId() == pageItem.chapterId
        }
    }

}
