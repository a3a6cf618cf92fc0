package app.dispatch

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

/** dp, sp and px conversions with the device's display metrics, and a few app-wide hooks. */
object DensityUtils {

    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * metrics.density

    @JvmStatic
    fun dpToPxF(dp: Float): Float = dp * metrics.density

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * metrics.density

    @JvmStatic
    fun dpToPxInt(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun dip(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun dipToPx(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Int): Float = dp * metrics.density

    @JvmStatic
    fun toPx(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2pxFloat(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun pxToDip(px: Float): Float = px / metrics.density

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Float = spToPx(context, sp)

    @JvmStatic
    fun sp2px(context: Context, sp: Int): Float = spToPx(context, sp.toFloat())

    /** RxJava's handler for errors no stream can deliver. */
    @JvmStatic
    var errorHandler: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) = RxJavaPlugins.setErrorHandler(value)

    /** Opens [url] in the browser; does nothing when no app can show it. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
