/*
 * Receives the WeChat authorization result. On success it passes the code to the view model's
 * WeChat bind. On cancel it closes the fragment's loading dialog.
 */
package com.evbetor.app.ui.account.bind

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WechatResultReceiver(val fragment: BindFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing "result" extra counts as cancelled.
        val result = if (intent.getBooleanExtra("result", false)) {
            Activity.RESULT_OK
        } else {
            Activity.RESULT_CANCELED
        }
        when (result) {
            Activity.RESULT_OK -> {
                // A missing code is still sent, as an empty string.
                val code = intent.getStringExtra("code") ?: ""
                fragment.viewModel.doBindAccountWechat(code)
            }
            else -> {
                // 取消回调
                fragment.loadingDialog?.dismiss()
            }
        }
    }
}
