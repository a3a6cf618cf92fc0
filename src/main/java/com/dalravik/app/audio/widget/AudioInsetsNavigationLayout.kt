/*
 * Keeps the bottom padding set at inflation as a base. Each inset dispatch sets the padding to
 * that base plus the system bottom inset, so repeated dispatches never stack.
 */
package com.dalravik.app.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

class AudioInsetsNavigationLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var bottomPadding: Int = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        bottomPadding = paddingBottom
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            bottomPadding + insets.systemWindowInsetBottom,
        )
        return super.onApplyWindowInsets(insets)
    }
}
