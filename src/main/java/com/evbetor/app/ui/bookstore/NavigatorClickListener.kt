package com.evbetor.app.ui.bookstore

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Item tap listener for a RecyclerView: a single tap on a child calls onItemClick with its holder
 * and adapter position. The touch is not consumed, so the child's own views still get it.
 */
open class NavigatorClickListener : RecyclerView.SimpleOnItemTouchListener() {

    private var detector: GestureDetector? = null

    open fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val gestures = detector ?: GestureDetector(rv.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(ev: MotionEvent): Boolean = true
        }).also { detector = it }
        if (gestures.onTouchEvent(e)) {
            val child = rv.findChildViewUnder(e.x, e.y) ?: return false
            val position = rv.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(rv.getChildViewHolder(child), position)
            }
        }
        return false
    }
}
