/*
 * Tracks the app bar's scroll offset as one of three states (fully expanded, fully collapsed, or
 * in between) and sets the collapsing toolbar's collapsed-title colour only when that state
 * changes. onOffsetChanged works out the new state, calls applyTitleColor if it differs from the
 * one stored, then stores it, so repeated offsets within one state do no work.
 */
package com.dalravik.app.audio.ui

import com.dalravik.app.audio.widget.AppBarStateChangeListener.State
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener as OffsetChangedListener

class AudioAppBarListener(private val fragment: AudioFragment) : OffsetChangedListener {
    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val newState: State = when {
            verticalOffset == 0 -> {
                if (currentState !== State.EXPANDED) {
                    applyTitleColor(appBarLayout, State.EXPANDED)
                }
                State.EXPANDED
            }
            // The bar counts as collapsed once the absolute offset reaches the scroll range: with
            // a range of 300, an offset of -300 gives COLLAPSED and -120 gives IDLE.
            Math.abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (currentState !== State.COLLAPSED) {
                    applyTitleColor(appBarLayout, State.COLLAPSED)
                }
                State.COLLAPSED
            }
            else -> {
                if (currentState !== State.IDLE) {
                    applyTitleColor(appBarLayout, State.IDLE)
                }
                State.IDLE
            }
        }
        currentState = newState
    }

    fun applyTitleColor(appBarLayout: AppBarLayout, state: State) {
        // The colour is chosen by the enum's ordinal, so it depends on the order in which State
        // declares its values: ordinal 1 gets -0x1 and every other ordinal gets 0.
        when (state.ordinal) {
            0 -> fragment.requireBinding().collapsingToolbar.setCollapsedTitleTextColor(0)
            1 -> fragment.requireBinding().collapsingToolbar.setCollapsedTitleTextColor(-0x1)
            else -> fragment.requireBinding().collapsingToolbar.setCollapsedTitleTextColor(0)
        }
    }
}
