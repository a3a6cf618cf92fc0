package app.tasks

import android.content.Context

object ErrorMessages {
    @JvmStatic
    fun getMessage(context: Context, desc: String?, code: Int): String = errors.ErrorMessages.getMessage(context, desc, code)
}
