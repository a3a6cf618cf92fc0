package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.ui.decoration.OnItemSelectListener

/**
 * Lays its children out in a grid of equal cells: as many columns as the first child's width
 * allows (or [columnCount] when set), rows as needed. A tap on a child is reported with its index.
 */
open class GridFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** Fixed number of columns; 0 fits as many as the first child allows. */
    var columnCount: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    var horizontalSpacing: Int = (8 * resources.displayMetrics.density).toInt()
    var verticalSpacing: Int = (8 * resources.displayMetrics.density).toInt()

    var itemClickListener: OnItemSelectListener? = null
        private set
    private var columns = 1
    private var cellWidth = 0

    fun setItemClickListener(listener: OnItemSelectListener?) {
        itemClickListener = listener
        bindClicks()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        bindClicks()
    }

    private fun bindClicks() {
        val listener = itemClickListener ?: return
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener { listener.onItemSelect(this, it, indexOfChild(it)) }
        }
    }

    private fun visibleChildren(): List<View> = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val available = width - paddingLeft - paddingRight
        val children = visibleChildren()
        if (children.isEmpty()) {
            setMeasuredDimension(width, resolveSize(paddingTop + paddingBottom, heightMeasureSpec))
            return
        }
        columns = if (columnCount > 0) columnCount else {
            measureChild(children[0], widthMeasureSpec, heightMeasureSpec)
            val w = children[0].measuredWidth
            if (w <= 0) 1 else maxOf(1, (available + horizontalSpacing) / (w + horizontalSpacing))
        }
        cellWidth = maxOf(0, (available - horizontalSpacing * (columns - 1)) / columns)
        var height = 0
        var rowHeight = 0
        children.forEachIndexed { index, child ->
            val lp = child.layoutParams
            val childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp.height)
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), childHeightSpec)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
            if (index % columns == columns - 1 || index == children.size - 1) {
                height += rowHeight + if (index < children.size - 1) verticalSpacing else 0
                rowHeight = 0
            }
        }
        setMeasuredDimension(width, resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val children = visibleChildren()
        var y = paddingTop
        var rowHeight = 0
        children.forEachIndexed { index, child ->
            val column = index % columns
            val x = paddingLeft + column * (cellWidth + horizontalSpacing)
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
            if (column == columns - 1) {
                y += rowHeight + verticalSpacing
                rowHeight = 0
            }
        }
    }
}
