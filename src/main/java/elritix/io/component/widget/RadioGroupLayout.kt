package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/**
 * A row of checkable children of which at most one is checked, like RadioGroup but for any
 * Checkable view. Tapping a child checks it and tells the listener its id.
 */
open class RadioGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: RadioGroupLayout, id: Int)
    }

    var checkedId: Int = NO_CHECKED_ID
        private set

    private var listener: OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child.id == View.NO_ID) child.id = View.generateViewId()
        child.setOnClickListener { setChecked(it.id) }
        if ((child as? Checkable)?.isChecked == true) checkedId = child.id
    }

    /** Checks the child with [id] and unchecks the others; the listener hears of a change. */
    fun setChecked(id: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            (child as? Checkable)?.isChecked = child.id == id
        }
        if (checkedId != id) {
            checkedId = id
            listener?.onCheckedChanged(this, id)
        }
    }

    fun clearCheck() = setChecked(NO_CHECKED_ID)

    /** Scrolls [scrollView] so the checked child of [group] is in view. */
    class RelocateVisibleChild(private val group: RadioGroupLayout, private val scrollView: HorizontalScrollView) : Runnable {
        override fun run() {
            val child = group.findViewById<View>(group.checkedId) ?: return
            val left = child.left - scrollView.scrollX
            if (left < 0 || child.right - scrollView.scrollX > scrollView.width) {
                scrollView.smoothScrollTo(child.left - (scrollView.width - child.width) / 2, 0)
            }
        }
    }

    companion object {
        const val NO_CHECKED_ID = -1
    }
}
