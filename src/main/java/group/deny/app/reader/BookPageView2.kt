/*
 * Renders a paged book reader as a custom view that holds up to three chapters (previous, current,
 * next) and animates page turns between two offscreen page bitmaps. Chapters are laid out against
 * the shared PageLayout and drawn over a theme background kept in backgroundBitmap: the current
 * page goes into frontBitmap, and the neighbouring page goes into backBitmap through
 * prepareNextPage or preparePreviousPage. turnToNextPage and turnToPreviousPage pack a settle
 * state and a direction into state and start the OverScroller. computeScroll feeds the scroller
 * position to onDraw, which hands both bitmaps to the active PageAnimator; when the scroller
 * finishes it commits the page or chapter change and swaps the bitmaps. layout must be assigned
 * before the first onSizeChanged, because that call sizes the layout, allocates the bitmaps and
 * triggers the first relayout. Turning past a chapter boundary with no loaded neighbour asks the
 * hosting ReaderActivity's view model to load one.
 */
package group.deny.app.reader

import and.legendnovel.app.R

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller

import androidx.appcompat.widget.b_2
import animator.OverlayAnimator
import animator.TranslationAnimator
import animator.VerticalTranslationAnimator
import com.facebook.appevents.cloudbridge.d_2
import com.google.android.gms.measurement.internal.j1_2
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.injection.AppInjector as Injection
import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.ui.reader.end.EndActivity
import gesture.TouchHelper
import group.deny.reader.config.ReaderConfigListener
import page.DrawerPage
import page.TextPage
import pageflip.PageAnimator
import pagelayout.PageLayout

import kotlin.math.abs

class BookPageView2@JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs, 0),
    ReaderConfigListener,
    ReaderPageListener {
    /**
     * Starting offsets for an animated turn; turnToNextPage and turnToPreviousPage begin the
     * scroller from them, and a settle in the up direction draws front-over-back only when the
     * relevant offset is positive.
     */
    @JvmField var offsetX = 0
    @JvmField var offsetY = 0
    /**
     * Current animation position taken from the scroller in computeScroll and passed to the
     * animator on every draw; reset to 0 once a turn completes.
     */
    @JvmField var scrollX = 0f
    @JvmField var scrollY = 0f
    /**
     * Measured size, refreshed in onMeasure and used as the full travel distance of a page turn.
     */
    @JvmField var viewWidth = 0
    @JvmField var viewHeight = 0
    lateinit var layout: PageLayout

    /**
     * Neighbour chapters are filled in only when a turn crosses a chapter edge in computeScroll,
     * and setChapter clears them because they would no longer border the new current chapter.
     */
    @JvmField var currentChapter: Chapter? = null
    @JvmField var previousChapter: Chapter? = null
    @JvmField var nextChapter: Chapter? = null

    @JvmField var pageRenderer: PageRenderer? = null
    /**
     * frontBitmap holds the page on screen and backBitmap the page being revealed; after a
     * completed turn the two references are swapped, so the pre-drawn back page becomes the front
     * without being redrawn.
     */
    @JvmField var frontBitmap: Bitmap? = null
    @JvmField var backBitmap: Bitmap? = null
    @JvmField var callback: ReaderCallback? = null
    @JvmField var menuAreaListener: MenuAreaListener? = null
    @JvmField var readerEventListener: ReaderEventListener? = null
    @JvmField var battery = 0f
    @JvmField var coverBitmap: Bitmap? = null
    /**
     * Theme background painted through canvas, which onSizeChanged binds to this bitmap; page
     * drawing takes it as the base layer.
     */
    @JvmField var backgroundBitmap: Bitmap? = null

    /**
     * Packed bit field: bits 4 to 6 (SLIDE_DIRECTION_MASK) hold the turn direction and bits 8 to
     * 10 (SLIDE_STATE_MASK) the motion phase; change it only through setStateFlags so the other
     * group is kept.
     */
    @JvmField var state = 0
    @JvmField val canvas = Canvas()
    @JvmField var showAd = true
    @JvmField val touchHelper: TouchHelper
    @JvmField val scroller: OverScroller
    @JvmField val bookmarkDrawable: b_2
    @JvmField val minFlingVelocity: Int
    @JvmField val tapArea: Rect
    @JvmField var animatorRender: PageAnimator

    /**
     * Wires GestureCallback into a GestureTouchHandler stored in touchHelper; onTouchEvent later
     * casts touchHelper.detector back to GestureTouchHandler, so that detector must stay of that
     * type. The view starts idle as STATE_SCROLL with SLIDE_DIRECTION_UP, which onDraw shows as
     * the front bitmap alone.
     */
    init {
        val gestureCallback = GestureCallback(this)
        touchHelper = TouchHelper()
        val gestureTouchHandler = GestureTouchHandler(context, gestureCallback)
        touchHelper.detector = gestureTouchHandler
        val interpolator = DecelerateInterpolator(1.25f)
        // The scroller decelerates with a factor of 1.25, so a turn slows more sharply towards its
        // end than with the default factor of 1.
        scroller = OverScroller(getContext(), interpolator)
        minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
        setStateFlags(STATE_SCROLL, SLIDE_STATE_MASK)
        setStateFlags(SLIDE_DIRECTION_UP, SLIDE_DIRECTION_MASK)
        tapArea = Rect()
        gestureTouchHandler.longPressEnabled = true
        animatorRender = OverlayAnimator()
        bookmarkDrawable = b_2()
    }

    fun setReaderEventListener(listener: ReaderEventListener?) {
        readerEventListener = listener
    }

    fun setOnMenuAreaClick(listener: MenuAreaListener) {
        menuAreaListener = listener
    }

    fun setOnChapterEndDrawableClickListener(e: ChapterEndDrawableClickListener?) {

    }

    /**
     * Each translation animator gets its own fresh Matrix; any other FlipAnimation value falls
     * back to the overlay animator, the same one used at construction.
     */
    fun setAnimatorRender(animation: FlipAnimation) {
        when (animation) {
            FlipAnimation.OVERLAY -> animatorRender = OverlayAnimator()
            FlipAnimation.TRANSLATION -> animatorRender = TranslationAnimator().apply {
                matrix = Matrix()
            }
            FlipAnimation.TRANSLATION_VERTICAL -> animatorRender =
                VerticalTranslationAnimator().apply {
                    matrix = Matrix()
                }
            else -> animatorRender = OverlayAnimator()
        }
    }

    /**
     * Requires callback to be a ReaderActivity and currentChapter to be set. The start is reached
     * only when the view model reports no previous chapter and the current chapter has no earlier
     * page; in that case, if an event listener is attached, the reach-starting string is passed to
     * j1_2.F.
     */
    fun checkReachStart(): Boolean {
        val viewModel = (callback as ReaderActivity).mViewModel
        val iReachStart = viewModel.chapterState().prevChapter == null && !currentChapter!!.hasPreviousPage()
        if (readerEventListener != null && iReachStart) {
            val activity = (readerEventListener as ReaderEventHandler).activity
            val message = activity.getString(R.string.message_reach_starting)
            j1_2.F(activity, message)
        }
        return iReachStart
    }

    /**
     * Same test as checkReachStart for the end; when a listener is attached it also opens
     * EndActivity with the listener's bookId under the "book_id" extra. The result is returned
     * whether or not a listener is set.
     */
    fun checkReachEnd(): Boolean {
        val viewModel = (callback as ReaderActivity).mViewModel
        val iReachEnd = (viewModel.chapterState().nextChapter == null && !currentChapter!!.hasNextPage())
        if (readerEventListener != null && iReachEnd) {
            val activity = (readerEventListener as ReaderEventHandler).activity
            val message = activity.getString(R.string.message_reach_ending)
            j1_2.F(activity, message)
            val intent = Intent(activity, EndActivity::class.java)
            intent.putExtra("book_id", activity.bookId)
            activity.startActivity(intent)
        }
        return iReachEnd
    }

    val currentPosition: Long
        get() = currentChapter?.position ?: 0L

    /**
     * One-based page over page count, for example pageIndex 4 of 10 pages gives 0.5; with no
     * chapter the result is 0.
     */
    val currentPositionProgress: Float?
        get() = currentChapter?.run {
            (pageIndex + 1).toFloat() / this.pageCount()
        } ?: 0f

    /**
     * refresh current page
     */
    fun redrawPage() {
        updatePageContent()
        invalidate()
    }

    /**
     * refresh pages
     */
    override fun refreshPages(bookmark: Boolean, text: Boolean, reload: Boolean) {
        // The theme background is drawn through canvas, so it lands in backgroundBitmap only after
        // onSizeChanged has bound that bitmap; the bookmark bounds are recomputed here because
        // they depend on the layout width.
        if (bookmark) {
            // paint the page background into the background bitmap
            val drawable = layout.config.theme.background(context, false)
            drawable.setBounds(0, 0, layout.width.toInt(), layout.height.toInt())
            drawable.draw(canvas)
            setupBookmarkDrawable(layout)
        }
        // A reload re-prepares each chapter before laying out its pages again, while a text-only
        // change just re-lays them out; battery is then pushed again so the fresh pages carry the
        // stored level.
        if (text || reload) {
            currentChapter?.let {
                if (reload) {
                    it.prepare(layout)
                }
                it.layoutPages(layout)
            }
            nextChapter?.let {
                if (reload) {
                    it.prepare(layout)
                }
                it.layoutPages(layout)
            }
            previousChapter?.let {
                if (reload) {
                    it.prepare(layout)
                }
                it.layoutPages(layout)
            }
            setBattery(battery)
        }
        // postInvalidate lets this refresh run off the UI thread, unlike the invalidate in
        // redrawPage.
        updatePageContent()
        postInvalidate()
    }

    /**
     * Requires layout to be initialised. A negative position opens the chapter at its first page;
     * any other value is handed to seekTo. A cover chapter gets a ChapterEndDrawer of kind 1
     * before positioning.
     */
    fun setChapter(chapter: Chapter, position: Long) {
        currentChapter = chapter
        currentChapter!!.setView(this)
        currentChapter!!.updateBattery(battery.toInt(), layout)
        if (chapter.isCoverPage) {
            currentChapter?.drawer = ChapterEndDrawer(this, 1)
        }
        if (position < 0) {
            currentChapter!!.setPageIndex(0)
        } else {
            currentChapter!!.seekTo(position)
        }
        // Neighbours are dropped so later turns cannot cross into chapters that belonged to the
        // previous current chapter.
        previousChapter = null
        nextChapter = null
        redrawPage()

        readerEventListener?.let {
            (it as ReaderEventHandler).onPageChanged(
                currentChapter!!.pageIndex,
                currentChapter!!.pages.size,
                currentChapter!!.bookOffset()
            )
        }
    }

    /**
     * In the fling and settle phases, a left turn draws front over back and a right turn back over
     * front, with the last argument true to request both layers. The scroll phase draws only the
     * front page. Any other phase or direction draws nothing.
     */
    override fun onDraw(canvas: Canvas) {
        val state = state
        val type = state and SLIDE_STATE_MASK
        if (type == STATE_FLING) {
            when (state and SLIDE_DIRECTION_MASK) {
                SLIDE_DIRECTION_LEFT -> {
                    animatorRender.draw(canvas, frontBitmap, backBitmap, scrollX, scrollY, true)
                }
                SLIDE_DIRECTION_RIGHT -> {
                    animatorRender.draw(canvas, backBitmap, frontBitmap, scrollX, scrollY, true)
                }
            }
        }
        if (type == STATE_SCROLL) {
            animatorRender.draw(canvas, frontBitmap, null, scrollX, scrollY, false)
        }
        if (type == STATE_SETTLE) {
            when (state and SLIDE_DIRECTION_MASK) {
                SLIDE_DIRECTION_LEFT -> {
                    animatorRender.draw(canvas, frontBitmap, backBitmap, scrollX, scrollY, true)
                }
                SLIDE_DIRECTION_RIGHT -> {
                    animatorRender.draw(canvas, backBitmap, frontBitmap, scrollX, scrollY, true)
                }
                SLIDE_DIRECTION_UP -> {
                    // the vertical animator follows the vertical offset, the others the horizontal one
                    val forward = if (animatorRender is VerticalTranslationAnimator) offsetY > 0 else offsetX > 0
                    if (forward) {
                        animatorRender.draw(canvas, frontBitmap, backBitmap, scrollX, scrollY, true)
                    } else {
                        animatorRender.draw(canvas, backBitmap, frontBitmap, scrollX, scrollY, true)
                    }
                }
            }
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu) {
        super.onCreateContextMenu(menu)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // Marks the central half of the view as the tap area, for example 1080 by 1920 gives left
        // 270, top 480, right 810, bottom 1440.
        tapArea[measuredWidth / 4, measuredHeight / 4, measuredWidth * 3 / 4] =
            measuredHeight * 3 / 4
    }

    /**
     * A zero size is ignored. Each RGB_565 bitmap uses two bytes per pixel, so at 1080 by 1920
     * every one of the three takes 4,147,200 bytes, and all three are replaced on every size
     * change. The layout is resized before refreshPages so pages are laid out for the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w > 0 && h > 0) {
            frontBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            backBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            layout.width = w.toFloat()
            layout.height = h.toFloat()
            backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            canvas.setBitmap(backgroundBitmap)
            refreshPages(bookmark = true, text = true, reload = false)
        }
    }

    /**
     * Inline gesture detection: every event first feeds the velocity tracker, created on demand,
     * and then one branch per masked action updates the detector fields and the timed handler
     * messages. Message 1 is posted at down time plus TAP_TIMEOUT, message 2 also adds
     * LONGPRESS_TIMEOUT, and message 3 is posted with DOUBLE_TAP_TIMEOUT delay; their handling
     * lives in the detector's handler.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val detector = touchHelper.detector as GestureTouchHandler
        val action = event.action
        if (detector.velocityTracker == null) {
            detector.velocityTracker = VelocityTracker.obtain()
        }
        detector.velocityTracker!!.addMovement(event)
        val actionMasked = action and 0xff
        var handled = true
        // a lifted pointer is left out of the focus point
        val pointerUp = actionMasked == MotionEvent.ACTION_POINTER_UP
        // Focus is the mean of the pointers still down; for pointers at (100, 200) and (300, 400)
        // with the second one lifting, the divisor is 1 and the focus is (100, 200).
        val skipIndex = if (pointerUp) event.actionIndex else -1
        val pointerCount = event.pointerCount
        var sumX = 0f
        var sumY = 0f
        for (index in 0 until pointerCount) {
            if (skipIndex != index) {
                sumX += event.getX(index)
                sumY += event.getY(index)
            }
        }
        val divisor = (if (pointerUp) pointerCount - 1 else pointerCount).toFloat()
        val focusX = sumX / divisor
        val focusY = sumY / divisor
        val handler = detector.handler
        val listener = detector.listener
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                var doubleTapped: Boolean
                // A down counts as a double tap only when message 3 from the previous tap is still
                // pending, the previous up exists within DOUBLE_TAP_TIMEOUT, the first tap never
                // left the bigger tap region, and the squared distance between the two downs is
                // under doubleTapSlopSquare; for example offsets of 10 and 20 give 500. Otherwise
                // message 3 is re-posted for this tap.
                if (detector.doubleTapListener != null) {
                    val hadTapMessage = handler.hasMessages(3)
                    if (hadTapMessage) {
                        handler.removeMessages(3)
                    }
                    val currentDown = detector.currentDownEvent
                    val doubleTapTimeout = GestureTouchHandler.DOUBLE_TAP_TIMEOUT
                    if (currentDown != null) {
                        val previousUp = detector.previousUpEvent
                        if (previousUp != null && hadTapMessage && detector.alwaysInBiggerTapRegion &&
                            event.eventTime - previousUp.eventTime <= doubleTapTimeout
                        ) {
                            val deltaX = currentDown.x.toInt() - event.x.toInt()
                            val deltaY = currentDown.y.toInt() - event.y.toInt()
                            if (deltaY * deltaY + deltaX * deltaX < detector.doubleTapSlopSquare) {
                                detector.isDoubleTapping = true
                                doubleTapped = detector.doubleTapListener!!.onDoubleTap(currentDown) or
                                    detector.doubleTapListener!!.onDoubleTapEvent(event)
                            } else {
                                handler.sendEmptyMessageDelayed(3, doubleTapTimeout.toLong())
                                doubleTapped = false
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(3, doubleTapTimeout.toLong())
                            doubleTapped = false
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(3, doubleTapTimeout.toLong())
                        doubleTapped = false
                    }
                } else {
                    doubleTapped = false
                }
                detector.lastFocusX = focusX
                detector.downFocusX = focusX
                detector.lastFocusY = focusY
                detector.downFocusY = focusY
                // The old down event is recycled before a copy of the new one is kept, because
                // MotionEvent objects passed to onTouchEvent are reused by the system.
                detector.currentDownEvent?.recycle()
                detector.currentDownEvent = MotionEvent.obtain(event)
                detector.alwaysInTapRegion = true
                detector.alwaysInBiggerTapRegion = true
                detector.stillDown = true
                detector.inLongPress = false
                detector.deferConfirmSingleTap = false
                val tapTimeout = GestureTouchHandler.TAP_TIMEOUT
                if (detector.longPressEnabled) {
                    handler.removeMessages(2)
                    handler.sendEmptyMessageAtTime(
                        2,
                        detector.currentDownEvent!!.downTime + tapTimeout + GestureTouchHandler.LONGPRESS_TIMEOUT
                    )
                }
                handler.sendEmptyMessageAtTime(1, detector.currentDownEvent!!.downTime + tapTimeout)
                listener.onDown(event)
                // handled starts as true, so a down always returns true and the view keeps
                // receiving the rest of the gesture.
                handled = handled or doubleTapped
            }
            MotionEvent.ACTION_UP -> {
                detector.stillDown = false
                val currentUpEvent = MotionEvent.obtain(event)
                // Up resolves the gesture: a double tap defers to onDoubleTapEvent, a long press
                // is swallowed and returns false, a touch that stayed inside the tap region
                // reports a single tap, and anything else is reported as a fling.
                if (detector.isDoubleTapping) {
                    handled = detector.doubleTapListener!!.onDoubleTapEvent(event)
                } else if (detector.inLongPress) {
                    handler.removeMessages(3)
                    detector.inLongPress = false
                    handled = false
                } else {
                    if (detector.alwaysInTapRegion) {
                        listener.onSingleTapUp(event)
                        if (detector.deferConfirmSingleTap) {
                            detector.doubleTapListener?.onSingleTapConfirmed(event)
                        }
                    } else {
                        val tracker = detector.velocityTracker!!
                        val pointerId = event.getPointerId(0)
                        // Velocity is computed in pixels per 1000 ms, capped at
                        // maximumFlingVelocity, and read for the first pointer.
                        tracker.computeCurrentVelocity(1000, detector.maximumFlingVelocity.toFloat())
                        val velocityY = tracker.getYVelocity(pointerId)
                        val velocityX = tracker.getXVelocity(pointerId)
                        listener.onFling(detector.currentDownEvent, event, velocityX, velocityY)
                    }
                    handled = true
                }
                detector.previousUpEvent?.recycle()
                // The copy of this up is kept as previousUpEvent for the double-tap timing test on
                // the next down; the tracker is recycled so the next gesture starts with empty
                // history.
                detector.previousUpEvent = currentUpEvent
                detector.velocityTracker?.let {
                    it.recycle()
                    detector.velocityTracker = null
                }
                detector.isDoubleTapping = false
                detector.deferConfirmSingleTap = false
                handler.removeMessages(1)
                handler.removeMessages(2)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!detector.inLongPress) {
                    // Distances are last focus minus current focus, so they are positive when the
                    // finger moves left or up.
                    val distanceX = detector.lastFocusX - focusX
                    val distanceY = detector.lastFocusY - focusY
                    if (detector.isDoubleTapping) {
                        return detector.doubleTapListener!!.onDoubleTapEvent(event)
                    }
                    // While still in the tap region, scrolling starts only once the squared
                    // distance from the down focus exceeds touchSlopSquare. A move of 8 and 6
                    // pixels gives 100, for example. The first scroll then leaves the tap region
                    // and cancels all three timers, so no tap, long press or double tap can
                    // follow.
                    if (detector.alwaysInTapRegion) {
                        val deltaX = (focusX - detector.downFocusX).toInt()
                        val deltaY = (focusY - detector.downFocusY).toInt()
                        val distance = deltaY * deltaY + deltaX * deltaX
                        if (distance > detector.touchSlopSquare) {
                            listener.onScroll(detector.currentDownEvent, event, distanceX, distanceY)
                            detector.lastFocusX = focusX
                            detector.lastFocusY = focusY
                            detector.alwaysInTapRegion = false
                            handler.removeMessages(3)
                            handler.removeMessages(1)
                            handler.removeMessages(2)
                        } else {
                            handled = false
                        }
                        if (distance > detector.touchSlopSquare) {
                            detector.alwaysInBiggerTapRegion = false
                        }
                        return handled
                    }
                    // After the slop is passed, moves under one pixel on both axes are not
                    // reported, so lastFocus keeps building up until the change is large enough.
                    if (abs(distanceX) >= 1.0f || abs(distanceY) >= 1.0f) {
                        listener.onScroll(detector.currentDownEvent, event, distanceX, distanceY)
                        detector.lastFocusX = focusX
                        detector.lastFocusY = focusY
                        return handled
                    }
                }
                handled = false
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeMessages(1)
                handler.removeMessages(2)
                handler.removeMessages(3)
                detector.velocityTracker!!.recycle()
                detector.velocityTracker = null
                detector.isDoubleTapping = false
                detector.stillDown = false
                detector.alwaysInTapRegion = false
                detector.alwaysInBiggerTapRegion = false
                detector.deferConfirmSingleTap = false
                if (detector.inLongPress) {
                    detector.inLongPress = false
                }
                handled = false
            }
            // A second pointer resets the focus baseline and leaves both tap regions, so a
            // multi-touch gesture can never end as a tap, double tap or long press.
            MotionEvent.ACTION_POINTER_DOWN -> {
                detector.lastFocusX = focusX
                detector.downFocusX = focusX
                detector.lastFocusY = focusY
                detector.downFocusY = focusY
                handler.removeMessages(1)
                handler.removeMessages(2)
                handler.removeMessages(3)
                detector.isDoubleTapping = false
                detector.alwaysInTapRegion = false
                detector.alwaysInBiggerTapRegion = false
                detector.deferConfirmSingleTap = false
                if (detector.inLongPress) {
                    detector.inLongPress = false
                }
                handled = false
            }
            MotionEvent.ACTION_POINTER_UP -> {
                detector.lastFocusX = focusX
                detector.downFocusX = focusX
                detector.lastFocusY = focusY
                detector.downFocusY = focusY
                val tracker = detector.velocityTracker!!
                tracker.computeCurrentVelocity(1000, detector.maximumFlingVelocity.toFloat())
                val upIndex = event.actionIndex
                val upId = event.getPointerId(upIndex)
                val velocityX = tracker.getXVelocity(upId)
                val velocityY = tracker.getYVelocity(upId)
                // drop the velocity when a remaining pointer moves against the lifted one
                for (index in 0 until pointerCount) {
                    if (index != upIndex) {
                        val id = event.getPointerId(index)
                        val dotX = tracker.getXVelocity(id) * velocityX
                        if (tracker.getYVelocity(id) * velocityY + dotX < 0f) {
                            tracker.clear()
                            break
                        }
                    }
                }
                handled = false
            }
            else -> handled = false
        }
        return handled
    }

    /**
     * Only the settle phase is animated here: while the scroller runs its position is copied and
     * another frame requested, and once it stops the turn is committed according to the direction
     * bits.
     */
    override fun computeScroll() {
        val state = state
        val type = state and SLIDE_STATE_MASK
        when (type) {
            STATE_SETTLE -> {
                if (scroller.computeScrollOffset()) {
                    scrollX = scroller.currX.toFloat()
                    scrollY = scroller.currY.toFloat()
                    invalidate()
                } else {
                    when (state and SLIDE_DIRECTION_MASK) {
                        // A right settle is a forward turn. Inside a chapter it advances the page
                        // index; at the chapter end it moves into nextChapter, which
                        // prepareNextPage already drew at index 0 into backBitmap. Either way the
                        // bitmaps are swapped so that pre-drawn page becomes the front.
                        SLIDE_DIRECTION_RIGHT -> {
                            if (currentChapter!!.hasNextPage()) {
                                currentChapter!!.pageIndex++
                                currentChapter!!.refresh()
                                // swap bitmap
                                val temp = frontBitmap
                                frontBitmap = backBitmap
                                backBitmap = temp
                                readerEventListener?.let {
                                    (it as ReaderEventHandler).onPageChanged(
                                        currentChapter!!.pageIndex,
                                        currentChapter!!.pages.size,
                                        currentChapter!!.bookOffset()
                                    )
                                }
                            } else if (nextChapter != null) {
                                // The chapter being left becomes previousChapter so a backward
                                // turn can return to it without reloading; nextChapter is emptied
                                // until another chapter is supplied.
                                previousChapter = currentChapter
                                currentChapter = nextChapter
                                nextChapter = null
                                // swap bitmap
                                val temp = frontBitmap
                                frontBitmap = backBitmap
                                backBitmap = temp
                                readerEventListener?.let {
                                    val handler = it as ReaderEventHandler
                                    handler.onPageChanged(
                                        0,
                                        currentChapter!!.pages.size,
                                        currentChapter!!.bookOffset()
                                    )
                                    handler.onChapterChanged(currentChapter!!.chapterIndex)
                                }
                                callback?.let { (it as ReaderActivity).onPageFlipped() }
                            }
                        }
                        // A left settle is a backward turn, mirroring the forward case. The page
                        // index steps back, or the view moves into previousChapter, whose page
                        // index preparePreviousPage set to its last page.
                        SLIDE_DIRECTION_LEFT -> {
                            if (currentChapter!!.hasPreviousPage()) {
                                currentChapter!!.pageIndex--
                                currentChapter!!.refresh()
                                // swap bitmap
                                val temp = frontBitmap
                                frontBitmap = backBitmap
                                backBitmap = temp
                                readerEventListener?.let {
                                    (it as ReaderEventHandler).onPageChanged(
                                        currentChapter!!.pageIndex,
                                        currentChapter!!.pages.size,
                                        currentChapter!!.bookOffset()
                                    )
                                }
                            } else if (previousChapter != null) {
                                nextChapter = currentChapter
                                currentChapter = previousChapter
                                previousChapter = null
                                // swap bitmap
                                val temp = frontBitmap
                                frontBitmap = backBitmap
                                backBitmap = temp
                                readerEventListener?.let {
                                    val handler = it as ReaderEventHandler
                                    handler.onPageChanged(
                                        currentChapter!!.pageIndex,
                                        currentChapter!!.pages.size,
                                        currentChapter!!.bookOffset()
                                    )
                                    handler.onChapterChanged(currentChapter!!.chapterIndex)
                                }
                            }
                        }
                    }
                    // Back to the idle state with zero scroll so onDraw shows only the new front
                    // bitmap.
                    setStateFlags(STATE_SCROLL, SLIDE_STATE_MASK)
                    setStateFlags(SLIDE_DIRECTION_UP, SLIDE_DIRECTION_MASK)
                    scrollX = 0f
                    scrollY = 0f
                    invalidate()
                }
            }
        }
    }

    /**
     * set book page state
     * @param state new state
     * @param mask filter mask
     */
    fun setStateFlags(state: Int, mask: Int) {
        // Clears the masked bits and then sets the masked part of the new value. For example, from
        // 0x240, passing STATE_SETTLE with SLIDE_STATE_MASK gives 0x140, and then passing
        // SLIDE_DIRECTION_LEFT with SLIDE_DIRECTION_MASK gives 0x110.
        this.state = this.state and mask.inv() or (state and mask)
    }

    /**
     * At the first page with no previous chapter loaded, no animation starts. The call returns
     * while the progress indicator is shown or while chapterState has no fourth component, and
     * sends a guest to login for a chapter whose vip is 1. Otherwise it marks loading, records
     * direction -1 and subscribes to loadChapter, keeping the subscription in the view model.
     */
    fun turnToPreviousPage() {
        // current is first page of first chapter.
        if (!currentChapter!!.hasPreviousPage() && previousChapter == null) {
            val readerActivity = callback as ReaderActivity
            if (readerActivity.mProgressIndicator.isShown) {
                return
            }
            val viewModel = readerActivity.mViewModel
            val chapter = viewModel.chapterState().component4()
            if (chapter == null) {
                return
            }
            if (chapter.vip == 1 && Injection.userId() == 0) {
                LoginActivity.start(readerActivity, "reader")
                return
            }

            readerActivity.setLoading(true)
            readerActivity.pendingDirection = -1
            viewModel.addDisposable(
                viewModel.loadChapter(
                    chapterId = chapter.id,
                    fromWhere = -1,
                    pullType = -1,
                    autoOrder = false
                ).subscribe()
            )
            return
        }

        // change state
        setStateFlags(STATE_SETTLE, SLIDE_STATE_MASK)
        setStateFlags(SLIDE_DIRECTION_LEFT, SLIDE_DIRECTION_MASK)
        // The backward turn runs from the current offsets to the full view size over 400 ms; with
        // zero offsets and a width of 1080 that is 0 to 1080 horizontally.
        scroller.startScroll(
            offsetX, offsetY, viewWidth - offsetX, viewHeight - offsetY, 400
        )
        postInvalidate()
    }

    fun turnToNextPage() {
        if (currentChapter == null) {
            return
        }
        // The forward turn runs from offset plus view size down past zero by flipOffset over 400
        // ms; with zero offsets, a width of 1080 and a flipOffset of 0 it runs from 1080 to 0.
        if (currentChapter!!.hasNextPage() || nextChapter != null) {
            // change state
            setStateFlags(STATE_SETTLE, SLIDE_STATE_MASK)
            setStateFlags(SLIDE_DIRECTION_RIGHT, SLIDE_DIRECTION_MASK)
            scroller.startScroll(
                offsetX + viewWidth, offsetY + viewHeight, -viewWidth - offsetX - animatorRender.flipOffset(),
                -viewHeight - offsetY - animatorRender.flipOffset(), 400
            )
            postInvalidate()
            return
        }
        // Reached only at the last page with no next chapter loaded. It mirrors the backward case
        // using the fifth component of chapterState, direction 1 and pull type 1.
        val readerActivity = callback as ReaderActivity
        if (readerActivity.mProgressIndicator.isShown) {
            return
        }
        val viewModel = readerActivity.mViewModel
        val chapter = viewModel.chapterState().component5()
        if (chapter == null) {
            return
        }
        if (chapter.vip == 1 && Injection.userId() == 0) {
            LoginActivity.start(readerActivity, "reader")
            return
        }

        readerActivity.setLoading(true)
        readerActivity.pendingDirection = 1
        viewModel.addDisposable(
            viewModel.loadChapter(
                chapterId = chapter.id,
                fromWhere = -1,
                pullType = 1,
                autoOrder = false
            ).subscribe()
        )

    }

    /**
     * draw the page after the current one into the back bitmap
     */
    fun prepareNextPage() {
        // Only a TextPage is pre-drawn inside the chapter; at the chapter end, nextChapter is
        // moved to its start and drawn instead, so the back bitmap matches the page computeScroll
        // will show after a forward turn.
        val chapter = currentChapter ?: return
        if (chapter.hasNextPage()) {
            if (chapter.pages[chapter.pageIndex + 1] is TextPage) {
                chapter.drawPage(bookmarkDrawable, backgroundBitmap!!, backBitmap!!, chapter.pageIndex + 1, layout)
            }
        } else {
            nextChapter?.let {
                it.seekTo(0L)
                it.drawCurrent(bookmarkDrawable, backgroundBitmap, backBitmap, layout)
            }
        }
    }

    /**
     * draw the page before the current one into the back bitmap
     */
    fun preparePreviousPage() {
        // Requires currentChapter. A previous TextPage is drawn directly; a DrawerPage is drawn as
        // a cover through the drawer's view renderer. At the chapter start, previousChapter is
        // moved to its last page and drawn.
        val chapter = currentChapter!!
        if (chapter.hasPreviousPage()) {
            val page = chapter.pages[chapter.pageIndex - 1]
            if (page is TextPage) {
                chapter.drawPage(bookmarkDrawable, backgroundBitmap!!, backBitmap!!, chapter.pageIndex - 1, layout)
            } else if (page is DrawerPage) {
                val drawer = chapter.drawer
                if (drawer != null) {
                    val endDrawer = drawer as ChapterEndDrawer
                    val view = endDrawer.view
                    when (endDrawer.kind) {
                        0 -> view.pageRenderer!!.drawCover(view.backgroundBitmap, backBitmap, view.coverBitmap, view.layout)
                        else -> view.pageRenderer!!.drawCover(view.backgroundBitmap, backBitmap, view.coverBitmap, view.layout)
                    }
                }
            }
        } else {
            previousChapter?.let {
                it.setPageIndex(it.pages.size - 1)
                it.drawCurrent(bookmarkDrawable, backgroundBitmap, backBitmap, layout)
            }
        }
    }

    /**
     * Skips drawing until the current chapter reports ready. It draws into the front bitmap,
     * reports the position, and resizes the page renderer to the view size when one is set.
     */
    fun updatePageContent() {
        if (currentChapter == null || !currentChapter!!.isReady) {
            return
        }
        currentChapter!!.drawCurrent(bookmarkDrawable, backgroundBitmap, frontBitmap, layout)
        readerEventListener?.let {
            (it as ReaderEventHandler).onPageChanged(
                currentChapter!!.pageIndex,
                currentChapter!!.pages.size,
                currentChapter!!.bookOffset()
            )
        }
        if (pageRenderer != null) {
            pageRenderer!!.resize(viewWidth, viewHeight, layout)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        System.gc()
    }

    /**
     * The level is stored as a float but passed to chapters truncated, so 57.9 becomes 57.
     */
    fun setBattery(battery: Float) {
        this.battery = battery
        currentChapter?.updateBattery(battery.toInt(), layout)
        nextChapter?.updateBattery(battery.toInt(), layout)
        previousChapter?.updateBattery(battery.toInt(), layout)
    }

    fun setCoverBitmap(bitmap: Bitmap?) {
        coverBitmap = bitmap
        currentChapter?.let {
            // A redraw is needed only when the cover is actually showing: a cover chapter still at
            // its first page.
            if (it.isCoverPage && !it.hasPreviousPage()) {
                redrawPage()
            }
        }
    }

    fun setCallback(callback: ReaderCallback?) {
        this.callback = callback
    }

    fun setupBookmarkDrawable(layout: PageLayout) {
        // Bookmark width and height come from d_2.A applied to 20 and 52.
        val bookmarkWidth = d_2.A(20.0f).toInt()
        val bookmarkHeight = d_2.A(52.0f).toInt()
        // Pins the bookmark to the top edge with its right side at the page padding from the right
        // edge of the layout.
        val left = (layout.width - layout.config.pagePadding() - bookmarkWidth).toInt()
        bookmarkDrawable.setBounds(left, 0, bookmarkWidth + left, bookmarkHeight)
    }

    fun setShowAd(showAd: Boolean) {
        // Re-lays out the text only on an actual change, so repeated calls with the same value do
        // no work.
        if (this.showAd != showAd) {
            this.showAd = showAd
            refreshPages(bookmark = false, text = true, reload = false)
        }
    }

    fun getCurrentChapter(): Chapter? = currentChapter

    fun getNextChapter(): Chapter? = nextChapter

    fun getPreviousChapter(): Chapter? = previousChapter

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Direction values 0x10, 0x20 and 0x40 fit inside SLIDE_DIRECTION_MASK, and phase values
         * 0x100, 0x200 and 0x400 fit inside SLIDE_STATE_MASK, so one direction and one phase can
         * share the single state field.
         */
        private const val SLIDE_DIRECTION_MASK = 0x00000070
        const val SLIDE_STATE_MASK = 0x00000700
        const val SLIDE_DIRECTION_LEFT = 0x00000010
        const val SLIDE_DIRECTION_RIGHT = 0x00000020
        private const val SLIDE_DIRECTION_UP = 0x00000040
        const val STATE_SETTLE = 0x00000100
        const val STATE_SCROLL = 0x00000200
        const val STATE_FLING = 0x00000400
    }
}
