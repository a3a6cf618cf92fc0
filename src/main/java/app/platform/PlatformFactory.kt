/*
 * Builds the analytics tracker and the payment clients for the app, choosing Google or Huawei
 * implementations by name.
 */
package app.platform

import and.legendnovel.app.EvbetorApp
import android.content.Context
import billing.PaymentClient
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_google.AnalyticsTracker
import group.deny.platform_google.payment.GooglePlayPayment
import group.deny.platform_huawei.HwAnalytics
import group.deny.platform_huawei.payment.HuaweiPayment

object PlatformFactory {
    @JvmStatic
    fun createPlatform(context: EvbetorApp): AnalyticsTracker {
        // The market is fixed to Google in this build
        val market = "google"
        // With market fixed, this returns a new AnalyticsTracker for context on each call.
        return if (market == "google") AnalyticsTracker(
            context
        ) else HwAnalytics(
            context
        ) as AnalyticsTracker
    }

    @JvmStatic
    fun createPaymentPlatforms(
        context: Context,
        paymentListener: PaymentListener,
        platforms: List<String>
    ): LinkedHashMap<String, PaymentClient> {
        // Keys keep the order of platforms; unknown names are skipped, and a repeated name
        // replaces the earlier client but keeps its first position, so [googleplay, other, huawei]
        // gives keys googleplay then huawei.
        val paymentMap = LinkedHashMap<String, PaymentClient>()
        platforms.forEach { platform ->
            when (platform) {
                "huawei", "google_huawei" -> {
                    val huaweiPayment = HuaweiPayment(context).apply {
                        setPaymentListener(paymentListener)
                    }
                    paymentMap[platform] = huaweiPayment
                }

                "googleplay" -> {
                    val googlePlayPayment = GooglePlayPayment(context).apply {
                        setPaymentListener(paymentListener)
                    }
                    paymentMap[platform] = googlePlayPayment
                }
            }
        }
        return paymentMap
    }
}
