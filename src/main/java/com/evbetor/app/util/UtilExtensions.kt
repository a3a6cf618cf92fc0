package com.evbetor.app.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform

fun Int.formatCount(): String = AppUtils.formatCount(this)

/** Index of the first element that matches, or -1. */
fun <T> List<T>.findIndex(predicate: (T) -> Boolean): Int {
    for (index in indices) if (predicate(this[index])) return index
    return -1
}

@JvmName("findIndexIn")
fun <T> findIndex(list: List<T>, predicate: (T) -> Boolean): Int = list.findIndex(predicate)

/** The amount after its currency, e.g. "USD" and 19.99 give "USD19.99". */
fun Float.appendCurrency(currency: String?): String = AppUtils.appendFloat(this, currency)

fun Float.appendFloat(currency: String?): String = AppUtils.appendFloat(this, currency)

fun Context.getDefaultPrefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

/** A stored time stamp counts once it has been set. */
fun isValidTime(time: Long): Boolean = time > 0

fun Throwable.resolveError(): ResolvedErrorException = ExceptionTransform.toResolvedError(this)

fun errorCode(error: Throwable): Int = ExceptionTransform.toResolvedError(error).code

fun errorDesc(error: Throwable): String = ExceptionTransform.toResolvedError(error).desc

fun showToast(context: Context, message: CharSequence) = AppUtils.showToast(context, message)

fun Context.toast(message: CharSequence?) {
    if (!message.isNullOrEmpty()) AppUtils.showToast(this, message)
}

fun Fragment.toast(message: CharSequence?) {
    context?.toast(message)
}
