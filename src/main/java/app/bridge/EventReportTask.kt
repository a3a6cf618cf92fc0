/*
 * Runnable that carries one web-page call into the native screen held by WebBridge.actBridge,
 * choosing its work by kind. Kind 0 turns params into a bundle and then a string map. For a
 * "purchase" event it settles any matching pending purchase, records the sale and broadcasts
 * refresh and pay-result intents. Any other kind hands name and params to showAd. Both branches
 * dereference actBridge with !!, so it must be set before the task runs.
 */
package app.bridge

import android.content.Intent
import analytics.Analytics
import app.dispatch.AppHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastHelper
import com.telrezo.app.analytics.SensorsAnalytics

class EventReportTask(private val owner: WebBridge, private val name: String, private val params: String, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val act = owner.actBridge!!
                val bundle = WebBridge.parseBundle(params)
kotlin.run {
                    // Copies each bundle entry as a string, in bundle key order; a null value
                    // becomes an empty string.
                    val refs = LinkedHashMap<String, String>()
                    for (k in bundle.keySet()) {
                        val `val` = bundle[k]
                        refs[k] = `val`?.toString() ?: ""
                    }
                    refs.also { if (name == "purchase") {
                            val priceRaw = it["amount"]
                            val price    = priceRaw?.toFloatOrNull()
                            val currency = it["currency"] ?: "USD"
                            // Both checks must pass or nothing is reported: amount "9.99" with no
                            // currency gives 9.99f and "USD" and proceeds, while amount "abc"
                            // gives null and skips everything.
                            if (price != null && currency.length == 3) {
                                // ── pending_purchase：金额一致则补完成 ──
                                SensorsAnalytics.pendingPurchase?.let { pending ->
                                    try {
                                        // The cast throws if purchase_value is missing or not a
                                        // Float; the empty catch then drops the completion but
                                        // still lets the purchase be tracked.
                                        if (pending["purchase_value"] as Float == price) {
                                            SensorsAnalytics.completePurchase(null, true)
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                                // ── 上报购买 ──
                                 act.fragment.run { Analytics.trackPurchase(price, currency, mSource) }
                                AppHelper.enqueueUserInfoSync(false)
                                // ── 通知充值成功 ──
                                act.fragment.run {
                                    // The sender extra is the fragment's hashCode, since run makes
                                    // the fragment the receiver here.
                                    requireContext().applicationContext.let {
                                        LocalBroadcastHelper.getInstance(it)
                                            .sendBroadcast(Intent("elritix.intent.action.ACTION_H5_REFRESH").putExtra("sender", hashCode()))
                                    }
                                    requireContext().applicationContext.let {
                                        LocalBroadcastHelper.getInstance(it)
                                            .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT").putExtra("sender", hashCode()))
                                    }
                                }
                            }
                    } }
                }
            }
            else -> {
                val c = owner.actBridge!!
                c.showAd(name, params)
            }
        }
    }
}
