/*
 * Turns taps on an image into two targets: on touch-down, the touch position divided by the view's
 * width and height is tested against firstArea, then secondArea, both given as fractions of the
 * view size. A hit in the first calls the dialog's confirm handler. A hit in the second calls its
 * cancel handler and records a popup click from clickInfo.second. All three lateinit fields must
 * be set before the first touch, and other touches fall through to the image view.
 */
package com.evbetor.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import app.binding.AreaClickBinding
import com.evbetor.app.view.TypedActionDialog
import com.telrezo.app.analytics.SensorsAnalytics
import app.bookstore.model.ActionDetail

open class AreaClickView(context: Context, set: AttributeSet?) :
    AppCompatImageView(context, set) {
    /**
     * Tested before secondArea, so where the two overlap a touch counts as confirm.
     */
    lateinit var firstArea: RectF
    lateinit var secondArea: RectF
    lateinit var clickInfo: Pair<TypedActionDialog, ActionDetail>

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
                    clickInfo.first.onConfirm((clickInfo.first.mBinding as AreaClickBinding).areaClickView)
                    return true
                }
                if (secondArea.contains(x / width, y / height)) {
                    clickInfo.first.onCancel((clickInfo.first.mBinding as AreaClickBinding).areaClickView)
                    SensorsAnalytics.trackPopupClick("${clickInfo.second.id}", "2", clickInfo.second.title, clickInfo.second.pageName, clickInfo.second.position)
                    return true
                }
            }
            else -> {}
        }
        return super.onTouchEvent(event)
    }
}
