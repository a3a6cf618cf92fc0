package com.evbetor.app.util

import android.view.ViewTreeObserver

/**
 * Runs [action] on each global layout. Two listeners around the same action are equal, so one
 * made for removal takes out the one added earlier. [mode] tells where it was made (0 added on
 * resume, 1 made for removal on pause).
 */
class GlobalLayoutListener(private val action: () -> Unit, val mode: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = action()

    override fun equals(other: Any?): Boolean = other is GlobalLayoutListener && other.action === action

    override fun hashCode(): Int = System.identityHashCode(action)
}
