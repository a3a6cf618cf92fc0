package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.ui.decoration.OnItemSelectListener

/**
 * Lays its children out left to right and wraps to a new row when a child does not fit. A tap on
 * a child is reported with the child's index.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var horizontalSpacing: Int = (8 * resources.displayMetrics.density).toInt()
    var verticalSpacing: Int = (8 * resources.displayMetrics.density).toInt()

    var itemClickListener: OnItemSelectListener? = null
        private set

    fun setItemClickListener(listener: OnItemSelectListener?) {
        itemClickListener = listener
        bindClicks()
    }

    fun setItemClickListener(listener: (Int) -> Unit) =
        setItemClickListener(OnItemSelectListener { _, _, position -> listener(position) })

    fun setItemClickListener(listener: (View, Int) -> Unit) =
        setItemClickListener(OnItemSelectListener { _, view, position -> listener(view, position) })

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        bindClicks()
    }

    private fun bindClicks() {
        val listener = itemClickListener ?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.setOnClickListener { listener.onItemSelect(this, it, indexOfChild(it)) }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        var usedWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (x > 0 && x + w > maxWidth) {
                x = 0
                y += rowHeight + verticalSpacing
                rowHeight = 0
            }
            x += w
            usedWidth = maxOf(usedWidth, x)
            x += horizontalSpacing
            rowHeight = maxOf(rowHeight, h)
        }
        val width = if (widthMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec)
        else usedWidth + paddingLeft + paddingRight
        val height = y + rowHeight + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (x > 0 && x + w > maxWidth) {
                x = 0
                y += rowHeight + verticalSpacing
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + w, paddingTop + y + h)
            x += w + horizontalSpacing
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
