package com.evbetor.app.util

import android.content.Context

object ToastUtil {

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) {
        if (context == null || message.isNullOrEmpty()) return
        AppUtils.showToast(context, message)
    }

    @JvmStatic
    fun show(context: Context?, resId: Int) {
        if (context == null) return
        AppUtils.showToast(context, context.getString(resId))
    }

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) = show(context, message)
}
