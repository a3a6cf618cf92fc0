/*
 * Paints a filled badge shape behind the text: a rectangle whose right edge is notched inward to a
 * point at mid-height, drawn in the color held by one shared field.
 */
package and.legendnovel.app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.dispatch.DensityUtils

class BadgeTextView : AppCompatTextView {

    val paint = Paint()
    val path = Path()

    private var color = Color.BLACK

    /**
     * Unlike setColor, assigning this does not request a redraw itself.
     */
    var mColor: Int
        get() = color
        set(mColor) {
            this.color = mColor
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    fun setColor(color: Int) {
        this.color = color
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.isAntiAlias = true
        paint.color = color
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(measuredWidth.toFloat(), 0f)
        // The notch tip sits DensityUtils.dpToPx(4.0f) left of the right edge, halfway down.
        path.lineTo(measuredWidth - DensityUtils.dpToPx(4.0f), measuredHeight / 2f)
        path.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
        path.lineTo(0f, measuredHeight.toFloat())
        path.close()
        canvas.drawPath(path, paint)

        // Calling super last paints the text over the shape rather than under it.
        super.onDraw(canvas)
    }
}
