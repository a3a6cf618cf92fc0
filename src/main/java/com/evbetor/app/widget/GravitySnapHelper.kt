/*
 * Snaps a RecyclerView so one child lines up with an edge or the center after scrolls and flings.
 * LinearSnapHelper drives it: findSnapView picks the child, calculateDistanceToFinalSnap measures
 * the move, and createScroller animates it with CenterSmoothScroller. The orientation helpers are
 * built lazily by those lookups and cached per layout manager. calculateScrollDistance checks them
 * to choose between a bounded and a default fling. With gravity set to CENTER, distances come from
 * LinearSnapHelper.
 */
package com.evbetor.app.widget

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import and.legendnovel.app.ui.discover.genre.RecyclerScrollListener
import java.util.Locale
import kotlin.math.abs

class GravitySnapHelper : LinearSnapHelper() {

    /**
     * Set from the default locale only for START or END gravity; it swaps which edge counts as the
     * start.
     */
    var rtl = false
    /**
     * Read by findSnapView, createScroller, calculateScrollDistance and CenterSmoothScroller.
     */
    var recyclerView: RecyclerView? = null
    /**
     * While both helpers are null, calculateScrollDistance returns the default distance.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null
    /**
     * Read by CenterSmoothScroller and divided by densityDpi: at 320 dpi a pixel takes 0.3125 ms.
     */
    val millisPerInch = 100f
    /**
     * -1 means unset; when both are unset, calculateScrollDistance returns LinearSnapHelper's
     * distance.
     */
    private val fixedFlingLimit = -1
    private val flingRatio = -1f

    private val circular = true
    private val gravity = Gravity.CENTER
    private val scrollListener = RecyclerScrollListener(this, 4)

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Removing the listener from the previous view keeps it on one RecyclerView at a time.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so it is
        // cleared first; a null argument throws here.
        recyclerView!!.onFlingListener = null
        when (gravity) {
            Gravity.START, Gravity.END ->
                rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                    View.LAYOUT_DIRECTION_RTL
        }
        recyclerView.addOnScrollListener(scrollListener)
        // Stored before super, because attaching snaps to an existing view and findSnapView reads
        // recyclerView.
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * Returns the x and y scroll, left at zero for layout managers other than LinearLayoutManager
     * or for an axis that does not scroll.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        if (gravity == Gravity.CENTER) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }
        val out = IntArray(2)
        if (layoutManager !is LinearLayoutManager) {
            return out
        }
        if (layoutManager.canScrollHorizontally()) {
            if ((rtl && gravity == Gravity.END) || (!rtl && gravity == Gravity.START)) {
                val helper = getHorizontalHelper(layoutManager)
                val childStart = helper.getDecoratedStart(targetView)
                out[0] =
                    if (childStart >= helper.startAfterPadding / 2) {
                        childStart - helper.startAfterPadding
                    } else childStart
            } else {
                val helper = getHorizontalHelper(layoutManager)
                // Other horizontal gravities, including START in RTL, align the child's end; the
                // vertical branch does the same for all but TOP.
                out[0] = calculateOffset(
                    targetView,
                    helper
                )
            }
        } else if (layoutManager.canScrollVertically()) {
            if (gravity == Gravity.TOP) {
                val helper = getVerticalHelper(layoutManager)
                val childStart = helper.getDecoratedStart(targetView)
                out[1] =
                    if (childStart >= helper.startAfterPadding / 2) {
                        childStart - helper.startAfterPadding
                    } else childStart
            } else {
                val helper = getVerticalHelper(layoutManager)
                out[1] = calculateOffset(targetView, helper)
            }
        }
        return out
    }

    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        if (recyclerView == null || (horizontalHelper == null && verticalHelper == null)) {
            return super.calculateScrollDistance(velocityX, velocityY)
        }
        var fixedFling = fixedFlingLimit
        val ratio = flingRatio
        if (fixedFling == -1 && ratio == -1f) {
            return super.calculateScrollDistance(velocityX, velocityY)
        }
        val scroller = Scroller(
            recyclerView!!.context,
            DecelerateInterpolator()
        )
        // A ratio outranks the fixed limit and uses the height if a vertical helper exists, else
        // the width. Ratio 0.5 on a 1000 px list bounds the fling to ±500.
        if (ratio == -1f) {
            if (fixedFling == -1) {
                fixedFling = Int.MAX_VALUE
            }
        } else if (verticalHelper != null) {
            fixedFling = (recyclerView!!.height * ratio).toInt()
        } else if (horizontalHelper != null) {
            fixedFling = (recyclerView!!.width * ratio).toInt()
        } else {
            fixedFling = Int.MAX_VALUE
        }
        // Starting at 0,0 makes the final position equal to the distance travelled.
        scroller.fling(0, 0, velocityX, velocityY, -fixedFling, fixedFling, -fixedFling, fixedFling)
        return intArrayOf(scroller.finalX, scroller.finalY)
    }

    /**
     * A null scroller, from missing scroll vectors or no attached view, makes SnapHelper treat the
     * fling as unhandled.
     */
    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        return if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider || recyclerView == null) {
            null
        } else {
            CenterSmoothScroller(this, recyclerView!!.context)
        }
    }

    /**
     * TOP and BOTTOM search the vertical axis as START and END. CENTER uses the horizontal axis
     * when it scrolls, else the vertical one, and other gravities return null.
     */
    override fun findSnapView(lm: RecyclerView.LayoutManager): View? {
        val result: View? = when (gravity) {
            Gravity.START -> findClosestChild(
                lm,
                getHorizontalHelper(lm),
                Gravity.START
            )
            Gravity.END -> findClosestChild(
                lm,
                getHorizontalHelper(lm),
                Gravity.END
            )
            Gravity.TOP -> findClosestChild(
                lm,
                getVerticalHelper(lm),
                Gravity.START
            )
            Gravity.BOTTOM -> findClosestChild(
                lm,
                getVerticalHelper(lm),
                Gravity.END
            )
            Gravity.CENTER -> {
                if (lm.canScrollHorizontally()) {
                    val horizontalHelper = getHorizontalHelper(lm)
                    findClosestChild(
                        lm,
                        horizontalHelper,
                        Gravity.CENTER
                    )
                } else {
                    val verticalHelper = getVerticalHelper(lm)
                    findClosestChild(
                        lm,
                        verticalHelper,
                        Gravity.CENTER
                    )
                }
            }
            else -> null
        }
        if (result != null) {
            recyclerView!!.getChildAdapterPosition(result)
        }
        return result
    }

    /**
     * Finds the laid-out child nearest the alignment point, or returns null with no children or
     * without a LinearLayoutManager.
     */
    private fun findClosestChild(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper, gravity: Int
    ): View? {
        if (layoutManager.childCount == 0) {
            return null
        }
        if (layoutManager !is LinearLayoutManager) {
            return null
        }

        val linearLayoutManager = layoutManager
        var endOfList: Boolean = false

        // endOfList follows the field gravity and reverseLayout. The leading edge (START or TOP,
        // or END or BOTTOM when reversed) checks that the last item is fully visible, CENTER
        // checks either end, and the rest check the first item.
        if (!linearLayoutManager.reverseLayout && this.gravity == Gravity.START
            || linearLayoutManager.reverseLayout && this.gravity == Gravity.END
            || !linearLayoutManager.reverseLayout && this.gravity == Gravity.TOP
            || linearLayoutManager.reverseLayout && this.gravity == Gravity.BOTTOM
        ) {
            endOfList =
                linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.itemCount - 1
        } else if (this.gravity == Gravity.CENTER) {
            endOfList =
                linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    ||
                    linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.itemCount - 1
        } else {
            endOfList = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
        }

        // Reaching the end blocks a snap only when circular is false.
        if (endOfList && !circular) {
            return null
        }

        val center: Int
        if (layoutManager.clipToPadding) {
            val start = helper.startAfterPadding
            val totalSpace = helper.totalSpace
            // With helper.startAfterPadding 16 and helper.totalSpace 300, center is 166.
            center = totalSpace / 2 + start
        } else {
            // Without clipToPadding the center is half of helper.end, ignoring padding.
            center = helper.end / 2
        }

        // In RTL, START and END trade edges.
        val isStart = gravity == Gravity.START && !rtl || gravity == Gravity.END && rtl
        val isEnd = gravity == Gravity.START && rtl || gravity == Gravity.END && !rtl

        var closestChild: View? = null
        var absClosest = Integer.MAX_VALUE

        val childCount = layoutManager.childCount
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childDistanceFromCenter: Int
            if (isStart) {
                // Measured from coordinate 0, not from the start padding.
                childDistanceFromCenter = abs(helper.getDecoratedStart(child))
            } else if (isEnd) {
                childDistanceFromCenter = abs(helper.getDecoratedEnd(child) - helper.end)
            } else {
                // With a decorated start of 100, a decorated measurement of 80 and center 166, the distance is 26.
                childDistanceFromCenter = abs(helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2 - center)
            }

            // Strict less-than keeps the earlier child on a tie.
            if (childDistanceFromCenter < absClosest) {
                absClosest = childDistanceFromCenter
                closestChild = child
            }
        }
        return closestChild
    }

    /**
     * The cached helper is rebuilt whenever the layout manager changes.
     */
    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null || verticalHelper!!.layoutManager !== layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null || horizontalHelper!!.layoutManager !== layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    companion object {
        /**
         * Gives the distance that lines the view's end up with helper.end or
         * helper.endAfterPadding, whichever the midpoint test below picks.
         */
        private fun calculateOffset(view: View, helper: OrientationHelper): Int {
            val childEnd =
                helper.getDecoratedEnd(view)
            // The threshold is midway between helper.endAfterPadding and helper.end. With g 0 and f 1000 it is
            // 500: a childEnd of 700 gives -300, and 300 gives 300.
            return if (childEnd >= helper.end - (helper.end - helper.endAfterPadding) / 2) {
                helper.getDecoratedEnd(view) - helper.end
            } else helper.getDecoratedEnd(view) - helper.endAfterPadding
        }
    }
}
