/*
 * Pager title for a tab indicator that recolours on selection and enlarges its text by scaling the
 * view, not by changing the text size. The scale comes from normalTextSize and selectedTextSize,
 * which the caller sets after construction. Swipes drive onEnter and onLeave, and settling drives
 * onSelected and onDeselected.
 */
package and.legendnovel.app.ui.widget

import android.content.Context
import android.text.TextUtils
import android.view.Gravity

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import util.dpToPx

import kotlin.math.sqrt

class TextSizeTransitionPageTitleView(context: Context) : SimplePagerTitleView(context) {


    /**
     * When true, the selected title is also drawn bold.
     */
    var stressIfSelected = false
    var normalTextSize = 0f
    var selectedTextSize = 0f

    init {
        gravity = Gravity.CENTER
        val padding = context.dpToPx(10.0)
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        // With equal sizes the scale term is 0, so titles stay at scale 1 until different sizes
        // are set; a selectedTextSize below normalTextSize makes the sqrt NaN.
        normalTextSize = 12f
        selectedTextSize = 12f
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // The scale term is sqrt(selected - normal) / normal; with 12 and 16 that is 2 / 12, so
        // full scale is about 1.17, reached at enterPercent 1.
        scaleX = 1 + enterPercent *
                (sqrt((selectedTextSize - normalTextSize).toDouble()).toFloat() / normalTextSize)
        scaleY = scaleX
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // Mirrors onEnter: full scale at leavePercent 0, back to 1 at leavePercent 1.
        scaleX = 1 + (1 - leavePercent) * (sqrt((selectedTextSize - normalTextSize).toDouble()).toFloat() / normalTextSize)
        scaleY = scaleX
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(mSelectedColor)
        // This is the scale onEnter reaches at 1, so settling after a swipe does not jump.
        scaleX = 1 + (sqrt((selectedTextSize - normalTextSize).toDouble()).toFloat() / normalTextSize)
        scaleY = scaleX
        // A bottom-centre pivot keeps the title's bottom edge fixed as it grows; onEnter and
        // onLeave use whatever pivot was last set.
        pivotY = measuredHeight.toFloat()
        pivotX = measuredWidth.toFloat() / 2
        if (stressIfSelected) {
            paint.isFakeBoldText = true
            // Redraws, since changing the paint alone does not invalidate the view.
            invalidate()
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(mNormalColor)
        scaleX = 1f
        scaleY = 1f
        pivotY = measuredHeight.toFloat()
        pivotX = measuredWidth.toFloat() / 2
        if (stressIfSelected) {
            paint.isFakeBoldText = false
            invalidate()
        }
    }
}
