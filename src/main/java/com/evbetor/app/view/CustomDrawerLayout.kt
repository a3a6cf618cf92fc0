/*
 * DrawerLayout that can narrow where it intercepts touches, treating its second child as the
 * drawer.
 */
package com.evbetor.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.drawerlayout.widget.DrawerLayout

class CustomDrawerLayout : DrawerLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var intercept = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val drawer = getChildAt(1)
        val vc = ViewConfiguration.get(context)
        val xItem = width - vc.scaledTouchSlop * 2
        // Example: width 1080 and touch slop 8 give xItem 1064, so with intercept on, a touch left
        // of the drawer's right edge and below x 1064 is left to the children.
        return if (intercept) {
            // Only intercept touches right of the drawer or close to the right edge
            super.onInterceptTouchEvent(ev) && (drawer.right <= ev.x || xItem <= ev.x)
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
