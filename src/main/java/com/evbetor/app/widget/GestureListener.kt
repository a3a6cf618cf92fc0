/*
 * Routes gesture callbacks to a target widget chosen by mode: 0 drives a FontResizeView handle and
 * track, 1 forwards long presses to a LongClickTarget, 2 and 4 report taps on FlowLayout and
 * GridFlowLayout children, and 3 turns very small GestureWebView scrolls into clicks. Each branch
 * casts target to the type its mode expects, so a mismatched pair throws ClassCastException. Other
 * modes use the default behavior.
 */
package com.evbetor.app.widget

import android.view.GestureDetector
import gesture.LongClickTarget
import util.FileKeyUtil
import elritix.io.component.widget.FlowLayout
import elritix.io.component.widget.GestureWebView
import elritix.io.component.widget.GridFlowLayout

class GestureListener(private val target: Any, private val mode: Int) : GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: android.view.MotionEvent) { when (mode) { 1 -> { val t = target as LongClickTarget; t.onLongClickListener?.onLongClick(t.getTargetView()) }; else -> super.onLongPress(e) } }
    // Mode 1 only checks the target type and never consumes the fling.
    override fun onFling(e1: android.view.MotionEvent?, e2: android.view.MotionEvent?, velocityX: Float, velocityY: Float): Boolean = when (mode) { 1 -> { target as LongClickTarget; false }; else -> super.onFling(e1, e2, velocityX, velocityY) }
    override fun onDown(e: android.view.MotionEvent): Boolean = when (mode) {
        // handleTouched is set when the touch lies closer than 10 plus dp(20) pixels to the item
        // start point. onScroll reads it, so only drags that begin on the handle move it.
        0 -> { val t = target as FontResizeView; t.handleTouched = Math.sqrt(((t.item.startX - e.x) * (t.item.startX - e.x) + (t.item.startY - e.y) * (t.item.startY - e.y)).toDouble()) < 10f + t.item.view.dp(20f); t.parent.requestDisallowInterceptTouchEvent(true); super.onDown(e) }
        // Claiming the down event lets the detector go on to report onSingleTapUp.
        2, 4 -> true
        else -> super.onDown(e)
    }
    override fun onSingleTapUp(e: android.view.MotionEvent): Boolean = when (mode) {
        // x is clamped to the track: with left 20 and right 220, a tap at 250 passes offset 200.
        0 -> { val t = target as FontResizeView; val track = t.track; val x = if (e.x > track.right) track.right else if (e.x < track.left) track.left else e.x; t.onClick(true, x - track.left); true }
        2 -> { val x = e.x.toInt(); val y = e.y.toInt(); val ll = target as FlowLayout; val v = FileKeyUtil.findChildAt(ll, x, y); if (v != null && ll.itemClickListener != null) { ll.itemClickListener!!.onItemSelect(ll, v, ll.indexOfChild(v)); true } else super.onSingleTapUp(e) }
        4 -> { val x = e.x.toInt(); val y = e.y.toInt(); val ll = target as GridFlowLayout; val v = FileKeyUtil.findChildAt(ll, x, y); if (v != null && ll.itemClickListener != null) { ll.itemClickListener!!.onItemSelect(ll, v, ll.indexOfChild(v)); true } else super.onSingleTapUp(e) }
        else -> super.onSingleTapUp(e)
    }
    override fun onScroll(e1: android.view.MotionEvent?, e2: android.view.MotionEvent, distanceX: Float, distanceY: Float): Boolean = when (mode) {
        // distanceX is the previous x minus the current x, so subtracting it moves the start along
        // with the finger.
        0 -> { val t = target as FontResizeView; t.parent.requestDisallowInterceptTouchEvent(true); if (t.handleTouched) { t.onOffset(false, t.item.startX - distanceX); t.postInvalidate(); true } else { super.onScroll(e1, e2, distanceX, distanceY) } }
        // Clicks are limited to one per 1000 ms through lastClickTime.
        3 -> if (Math.abs(distanceX) < (target as GestureWebView).touchSlop && Math.abs(distanceY) < target.touchSlop) { if (System.currentTimeMillis() - target.lastClickTime > 1000L) { target.performClick(); target.lastClickTime = System.currentTimeMillis() }; true } else { super.onScroll(e1, e2, distanceX, distanceY) }
        else -> super.onScroll(e1, e2, distanceX, distanceY)
    }
}
