package elritix.io.component.utils

import android.content.res.Resources
import android.util.TypedValue

/** dp and sp conversions with the display metrics of the device. */
object DensityUtils {

    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * metrics.density

    @JvmStatic
    fun dpToPxF(dp: Float): Float = dp * metrics.density

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun spToPx(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)

    @JvmStatic
    fun pxToDp(px: Float): Float = px / metrics.density
}

val Int.dp: Int get() = DensityUtils.dpToPx(this)

val Float.dp: Float get() = DensityUtils.dpToPx(this)
