package common

import android.content.res.Resources

object DisplayUtils {
    @JvmStatic
    fun dipToPx(dip: Float): Int = (dip * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
