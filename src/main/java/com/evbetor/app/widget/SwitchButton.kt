package com.evbetor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * An on/off switch drawn by its image. The checked state is kept in isSelected, so a selector
 * drawable (state_selected) shows it; its owner's click listener toggles it.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {

    var onCheckedChangeListener: ((SwitchButton, Boolean) -> Unit)? = null

    init {
        isClickable = true
    }

    override fun setChecked(checked: Boolean) {
        if (isSelected == checked) return
        isSelected = checked
        onCheckedChangeListener?.invoke(this, checked)
    }

    override fun isChecked(): Boolean = isSelected

    override fun toggle() {
        isChecked = !isSelected
    }
}
