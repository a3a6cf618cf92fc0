package com.evbetor.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.work.impl.model.e
import app.binding.AreaClickBinding
import com.evbetor.app.view.TypedActionDialog
import com.telrezo.app.analytics.SensorsAnalytics
import app.bookstore.model.ActionDetail

/**
 * Image view that turns a touch-down inside one of two areas into the confirm or cancel callback
 * of the TypedActionDialog held in clickInfo.
 */
open class AreaClickView(context: Context, set: AttributeSet?) :
    AppCompatImageView(context, set) {
    /**
     * Both areas and clickInfo must be set before the first touch, or ACTION_DOWN throws on the
     * unset lateinit.
     */
    lateinit var firstArea: RectF
    lateinit var secondArea: RectF
    lateinit var clickInfo: e

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                // Areas are stored as fractions of the view size
                if (firstArea.contains(x / width, y / height)) {
                    (clickInfo.b as TypedActionDialog<*>).onConfirm(((clickInfo.b as TypedActionDialog<*>).mBinding as AreaClickBinding).areaClickView)
                    return true
                }
                // Tested only after the first area misses, so where the areas overlap, confirm
                // wins.
                if (secondArea.contains(x / width, y / height)) {
                    (clickInfo.b as TypedActionDialog<*>).onCancel(((clickInfo.b as TypedActionDialog<*>).mBinding as AreaClickBinding).areaClickView)
                    // Only cancel is reported as a popup click.
                    SensorsAnalytics.trackPopupClick("${(clickInfo.c as ActionDetail).id}", "2", (clickInfo.c as ActionDetail).title, (clickInfo.c as ActionDetail).pageName, (clickInfo.c as ActionDetail).position)
                    return true
                }
            }
            else -> {}
        }
        // Other actions and touches outside both areas get the image view's default handling.
        return super.onTouchEvent(event)
    }
}
