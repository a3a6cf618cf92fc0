package com.evbetor.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that draws a soft shadow behind each of its children (a book cover in the book info
 * dialogs). The padding leaves room for the shadow.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    var shadowRadius: Float = 6 * density
    var shadowColor: Int = Color.argb(0x40, 0, 0, 0)
    var shadowDy: Float = 2 * density

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val pad = (shadowRadius + shadowDy).toInt()
        if (paddingLeft == 0 && paddingTop == 0 && paddingRight == 0 && paddingBottom == 0) {
            setPadding(pad, pad, pad, pad)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        shadowPaint.setShadowLayer(shadowRadius, 0f, shadowDy, shadowColor)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != VISIBLE) continue
            rect.set(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
            canvas.drawRect(rect, shadowPaint)
        }
        super.dispatchDraw(canvas)
    }
}
