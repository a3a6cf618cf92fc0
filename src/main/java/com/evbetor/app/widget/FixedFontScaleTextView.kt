/*
 * Divides the XML text size by the system font scale once at construction, so 30px at scale 1.5
 * becomes 20px.
 */
package com.evbetor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class FixedFontScaleTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    init {
        val systemFontScale = resources.configuration.fontScale
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize / systemFontScale)
    }
}
