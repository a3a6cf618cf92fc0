/*
 * Text view that keeps a checked flag and reports it as state_checked in its drawable state, so
 * state-list drawables and colours follow toggle and setChecked.
 */
package com.evbetor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView

class CheckableTextView(context: Context, set: AttributeSet?) : AppCompatTextView(context, set),
    Checkable {
    private var checked = false

    override fun isChecked(): Boolean {
        return this.checked
    }

    override fun setChecked(checked: Boolean) {
        if (checked != this.checked) {
            this.checked = checked
            // Makes state-list drawables redraw with the new checked state.
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!this.checked)
    }

    override fun onCreateDrawableState(i: Int): IntArray {
        // Reserves one extra slot so mergeDrawableStates has room to add state_checked.
        val drawableState = super.onCreateDrawableState(i + 1)
        if (this.checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
