/*
 * A collapsing toolbar that takes the top system inset back off its height. This happens when it
 * fits system windows, is measured with an UNSPECIFIED height, and at least one child also fits
 * system windows. In that case it measures again at its measured height minus the inset. The inset
 * comes from the superclass's stored insets.
 */
package com.dalravik.app.audio.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.w0_2
import com.google.android.material.appbar.CollapsingToolbarLayout

class CustomCollapsingToolbarLayout(context: Context, attrs: AttributeSet?) : CollapsingToolbarLayout(context, attrs, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // triggers the class's static initialisation
        w0_2.a
        val fitsSystemWindows = fitsSystemWindows
        if (!fitsSystemWindows) {
            return
        }

        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val inset = getTopSystemInset()

        // For example, a measured height of 600 with an inset of 72 is measured again at exactly
        // 528.
        if (mode == MeasureSpec.UNSPECIFIED && inset > 0) {
            val list = (0 until childCount).map { this.getChildAt(it) }

            if (list.isNotEmpty() && list.any { it.fitsSystemWindows }) {
                val newHeight = measuredHeight - inset
                val newSize = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
                super.onMeasure(widthMeasureSpec, newSize)
            }
        }
    }

    private fun getTopSystemInset(): Int {
        // Reads the superclass's package-private field "lastInsets" by reflection. If the field
        // holds no WindowInsetsCompat value, the inset is 0.
        val field = this::class.java.superclass.getDeclaredField("lastInsets").apply {
            isAccessible = true
        }
        return (field.get(this) as? WindowInsetsCompat)?.systemWindowInsetTop ?: 0
    }
}
