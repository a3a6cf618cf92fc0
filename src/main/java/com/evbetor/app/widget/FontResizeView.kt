package com.evbetor.app.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * The font size slider of the font scale setting: a track with [GRADES] stops, labelled with a
 * growing "A", and a round handle. The handle can be dragged or a stop tapped; when it settles on
 * a stop the listener gets the grade (1 = smallest).
 */
class FontResizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), FontResizeCallback {

    /** Told the grade (1..GRADES) the handle settles on. */
    fun interface OnFontChangeListener {
        fun onFontChange(grade: Int)
    }

    /** The handle. */
    @JvmField
    val item = FontResizeItem(this)
    /** The stops, left to right. */
    @JvmField
    val items = Array(GRADES) { FontResizeItem(this) }
    /** The track's bounds. */
    @JvmField
    val track = FontItemBounds()

    var handleTouched = false
    private var grade = 1
    private var listener: OnFontChangeListener? = null
    private var animator: ValueAnimator? = null

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CCCCCC")
        strokeWidth = dp(1f)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(dp(2f), 0f, dp(1f), Color.parseColor("#33000000"))
    }
    private val detector = GestureDetector(context, GestureListener(this, 0))

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The gesture listener does not claim the down, so the view takes it as clickable to see the lift.
        isClickable = true
    }

    fun dp(value: Float): Float = value * resources.displayMetrics.density

    fun setOnFontChangeListener(listener: OnFontChangeListener?) {
        this.listener = listener
    }

    /** Puts the handle on [grade] (1..GRADES) without telling the listener. */
    fun setSliderGrade(grade: Int) {
        this.grade = grade.coerceIn(1, GRADES)
        if (width > 0) {
            item.startX = items[this.grade - 1].startX
        }
        invalidate()
    }

    fun getSliderGrade(): Int = grade

    /** As wide as offered; as tall as the labels, the track and the handle need. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(dp(80f).toInt(), heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val margin = dp(36f)
        track.left = paddingLeft + margin
        track.right = w - paddingRight - margin
        track.top = h * 0.6f
        track.bottom = track.top
        val step = (track.right - track.left) / (GRADES - 1)
        for ((i, stop) in items.withIndex()) {
            stop.startX = track.left + step * i
            stop.startY = track.top
        }
        item.startX = items[grade - 1].startX
        item.startY = track.top
    }

    /** A tap at [x] (relative to the track's left edge): moves the handle to the nearest stop. */
    fun onClick(animate: Boolean, x: Float) {
        val target = nearestStop(track.left + x)
        if (animate) {
            animateTo(target)
        } else {
            updateSlider(false, items[target].startX)
            settle(target)
        }
    }

    /** A drag to [x]: the handle follows inside the track. */
    fun onOffset(zooming: Boolean, x: Float) {
        updateSlider(zooming, x)
    }

    /** Moves the handle to [x], kept inside the track. */
    fun updateSlider(zooming: Boolean, x: Float) {
        item.startX = x.coerceIn(track.left, track.right)
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = detector.onTouchEvent(event)
        if ((event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) && handleTouched) {
            handleTouched = false
            animateTo(nearestStop(item.startX))
        }
        return handled || super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(track.left, track.top, track.right, track.top, linePaint)
        for ((i, stop) in items.withIndex()) {
            canvas.drawLine(stop.startX, track.top - dp(5f), stop.startX, track.top + dp(5f), linePaint)
            textPaint.textSize = dp(14f + 3f * i)
            canvas.drawText("A", stop.startX, track.top - dp(16f), textPaint)
        }
        canvas.drawCircle(item.startX, track.top, dp(12f), handlePaint)
    }

    private fun nearestStop(x: Float): Int {
        var best = 0
        for (i in items.indices) {
            if (abs(items[i].startX - x) < abs(items[best].startX - x)) best = i
        }
        return best
    }

    private fun animateTo(position: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(item.startX, items[position].startX).apply {
            duration = 150
            addUpdateListener(FontResizeAnimatorListener(this@FontResizeView, true))
            addListener(FontResizeAnimEndListener(this@FontResizeView, position))
            start()
        }
        settle(position)
    }

    private fun settle(position: Int) {
        if (grade != position + 1) {
            grade = position + 1
            listener?.onFontChange(grade)
        }
    }

    companion object {
        const val GRADES = 3
    }
}
