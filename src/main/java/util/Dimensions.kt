package util

import android.content.Context
import android.content.res.Resources

private val density: Float get() = Resources.getSystem().displayMetrics.density

val Int.dp: Int get() = (this * density + 0.5f).toInt()

val Float.dpFloat: Float get() = this * density

fun dp(value: Float): Float = value * density

fun dp(value: Int): Int = value.dp

fun Float.dpToPx(): Float = this * density

fun Int.dpToPx(): Int = this.dp

fun Context.dpToPx(value: Double): Int = (value * resources.displayMetrics.density + 0.5).toInt()

fun Context.dpToPx(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

fun Context.dpToPx(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

/** A playback position as the Float a progress view takes. */
fun Int.toProgressFloat(): Float = toFloat()

fun Long.toProgressFloat(): Float = toFloat()
