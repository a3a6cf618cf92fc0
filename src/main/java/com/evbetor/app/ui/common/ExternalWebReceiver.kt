/*
 * Handles broadcasts for an ExternalWebFragment in one of three ways, picked by the constructor's
 * mode. Mode 0 reloads the fragment's mUrl. Mode 1 completes a pending page request keyed by the
 * "sku" extra. Any other value reloads the WebView unless the "sender" extra equals this
 * fragment's hashCode.
 */
package com.evbetor.app.ui.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.binding.WebActivityBinding
import org.json.JSONObject

class ExternalWebReceiver(private val fragment: ExternalWebFragment, private val mode: Int): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        when(mode) {
            0 -> fragment.loadUrl(fragment.mUrl)
            1 -> {
                val sku = intent?.getStringExtra("sku")
                if (sku != null) {
                    // A pending entry is dispatched once with {"sku": sku} and then removed, so a
                    // repeated broadcast for the same sku, or an unknown sku, does nothing.
                    fragment.pendingParams[sku]?.let {
                        val data = JSONObject(mapOf("sku" to sku))
                        fragment.mDelegate.dispatch(it, data)
                        fragment.pendingParams.remove(sku)
                        it
                    }
                }
            }
            else -> {
                if (intent != null) {
                    // Reload only when the state change came from another page
                    if (intent.getIntExtra("sender", 0) != fragment.hashCode()) {
                        fragment.binding!!.webView.reload()
                    }
                }
            }
        }
    }
}
