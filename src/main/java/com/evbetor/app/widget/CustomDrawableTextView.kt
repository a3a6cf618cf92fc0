/*
 * Text view whose compound drawables on all four sides come from XML and are sized once in init to
 * one shared width and height. It also has an optional fake-bold mode that strokes the text at 1px
 * on each draw.
 */
package com.evbetor.app.widget

import and.legendnovel.app.ViewStyleables
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomDrawableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    private var bottomDrawable: Drawable?=null
    /**
     * drawableHeight and drawableWidth default to 0 when their attributes are absent, which leaves
     * the drawables with empty bounds.
     */
    private var drawableHeight=0
    private var leftDrawable: Drawable?=null
    private var rightDrawable: Drawable? =null
    private var topDrawable: Drawable? =null
    private var drawableWidth=0
    private var fakeBold = false

    override fun onDraw(canvas: Canvas) {
        // fakeBold is only read from XML; when it is false the paint style is left as it is.
        if (fakeBold){
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 1.0f
        }
        super.onDraw(canvas)
    }

    fun setDrawableLeft(drawable: Drawable?){
        // Replaces all four compound drawables, so top, right and bottom are cleared.
        drawable?.setBounds(0, 0, drawableWidth, drawableHeight)
        setCompoundDrawables(drawable, null, null, null)
    }
    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, ViewStyleables.CustomDrawableTextView)
        val indexCount = obtainStyledAttributes.indexCount
        // Walks only the attributes actually set in XML; the when maps their positions within the
        // styleable.
        for (i in 0 until indexCount) {
            val index = obtainStyledAttributes.getIndex(i)
            when (index) {
                0 -> bottomDrawable = obtainStyledAttributes.getDrawable(index)
                1 -> drawableHeight = obtainStyledAttributes.getDimensionPixelSize(index, 0)
                2 -> leftDrawable = obtainStyledAttributes.getDrawable(index)
                3 -> rightDrawable = obtainStyledAttributes.getDrawable(index)
                4 -> topDrawable = obtainStyledAttributes.getDrawable(index)
                5 -> drawableWidth = obtainStyledAttributes.getDimensionPixelSize(index, 0)
                6 -> fakeBold = obtainStyledAttributes.getBoolean(index, false)
            }
        }
        obtainStyledAttributes.recycle()
        // Bounds must be set because setCompoundDrawables draws each drawable at its bounds rather
        // than its intrinsic size.
        leftDrawable?.setBounds(0, 0, drawableWidth, drawableHeight)
        rightDrawable?.setBounds(0, 0, drawableWidth, drawableHeight)
        topDrawable?.setBounds(0, 0, drawableWidth, drawableHeight)
        bottomDrawable?.setBounds(0, 0, drawableWidth, drawableHeight)
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    }
}
