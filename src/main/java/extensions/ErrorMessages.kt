package extensions

import android.content.Context

fun Context.errorMessage(desc: String?, code: Int): String = errors.ErrorMessages.getMessage(this, desc, code)
