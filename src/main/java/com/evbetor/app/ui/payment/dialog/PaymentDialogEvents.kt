package com.evbetor.app.ui.payment.dialog

import com.telrezo.app.analytics.SensorsAnalytics
import org.json.JSONObject

/** The payment dialog's analytics events: shown, product chosen, order and payment results. */
object PaymentDialogEvents {
    private fun send(event: String, vararg props: Pair<String, Any?>) =
        SensorsAnalytics.trackEvent(event, JSONObject().apply { props.forEach { (k, v) -> if (v != null) put(k, v) } })

    fun trackPaymentDialogShow(sourcePage: String, source: String?, eventId: String?, eventType: String?) =
        send("quick_purchase_show", "source_page" to sourcePage, "source" to source, "event_id" to eventId, "event_type" to eventType)

    fun trackPaymentProductClick(
        coins: Int, price: Float, bonus: Int, productId: String, count: String, sourcePage: String,
        channel: String, productType: String, eventType: String?, source: String?
    ) = send(
        "purchase_product_click", "coins" to coins, "price" to price, "bonus" to bonus, "product_id" to productId,
        "count" to count, "source_page" to sourcePage, "channel" to channel, "product_type" to productType,
        "event_type" to eventType, "source" to source
    )

    fun trackOrderResult(code: String?, success: Boolean) =
        send("create_order_result", "error_code" to code, "is_success" to success)

    fun trackPaymentResult(
        coins: Int, price: Float, bonus: Int, productId: String, success: Boolean, channel: String,
        orderType: String, sourcePage: String, code: String?
    ) = send(
        "purchase_result", "coins" to coins, "price" to price, "bonus" to bonus, "product_id" to productId,
        "is_success" to success, "channel" to channel, "order_type" to orderType, "source_page" to sourcePage,
        "error_code" to code
    )
}
