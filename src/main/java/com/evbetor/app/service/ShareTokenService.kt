/*
 * Turns a share token from the start intent into a URL and, when that URL is not blank, announces
 * it through a local broadcast that stays inside this app.
 */
package com.evbetor.app.service

import android.app.IntentService
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastHelper
import com.evbetor.app.injection.AppInjector

class ShareTokenService : IntentService("ShareToken") {

    val repository = AppInjector.createRecommendRepository()

    override fun onHandleIntent(intent: Intent?) {
        intent?.extras?.getString("token", "")?.run {
            // A null intent, a missing token or an empty token ends the call with no request.
            if (isEmpty()) return
            try {
                // Blocking is acceptable because IntentService calls onHandleIntent on its own
                // worker thread, one intent at a time.
                repository.getShareTokenInfo(this).blockingGet().also {
                    if (it.url.isNotBlank()) {
                        LocalBroadcastHelper.getInstance(applicationContext)
                            .sendBroadcast(Intent("elritix.intent.action.SHARE_TOKEN_REQUEST").putExtra("url", it.url))
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged, and no broadcast is sent.
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val TOKEN_FLAG = 0
    }
}
