package tracking

import android.content.Context
import android.os.Bundle
import com.evbetor.app.injection.AppInjector
import com.google.firebase.analytics.FirebaseAnalytics

/** The purchase events, logged to Firebase Analytics: a checkout started, a purchase made. */
object PurchaseTracker {
    private fun log(event: String, params: Bundle?) {
        if (!AppInjector.initialized) return
        FirebaseAnalytics.getInstance(AppInjector.appContext).logEvent(event, params)
    }

    @JvmStatic
    fun trackInitiateCheckout(source: String) = log("begin_checkout", Bundle().apply { putString("source", source) })

    /** A purchase of amount (in the currency's units, 4.99) made from source. */
    @JvmStatic
    fun trackPurchase(amount: Float, currency: String, source: String?) = log("purchase", Bundle().apply {
        putDouble("value", amount.toDouble())
        putString("currency", currency)
        putString("source", source)
    })

    @JvmStatic
    fun trackRevenue(amount: Float, currency: String, source: String?) = trackPurchase(amount, currency, source)

    /** Records a store transaction once; answers whether it was new. */
    @JvmStatic
    fun confirmPurchase(context: Context, transactionId: String, first: Boolean, userId: Int): Boolean {
        val prefs = context.getSharedPreferences("purchase_tracker", Context.MODE_PRIVATE)
        val key = "$userId:$transactionId"
        if (prefs.getBoolean(key, false)) return false
        prefs.edit().putBoolean(key, first).apply()
        return true
    }
}
