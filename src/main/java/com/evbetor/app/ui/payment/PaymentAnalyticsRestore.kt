/*
 * Sends a "complete_purchase" analytics event marked as a restore. When no product is passed, it
 * first fetches product details by sku and channel, waiting at most 10 seconds. Nothing is sent if
 * the current user id no longer matches user after that lookup. Otherwise the event gets whichever
 * product-derived values are available, and any product found is passed to onProduct.
 */
package com.evbetor.app.ui.payment

import com.telrezo.app.analytics.SensorAnalytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import app.bookstore.model.ProductInfo
import wb.AppGlobals

private suspend fun trackRestore(
    product: ProductInfo?,
    user: Int,
    sku: String,
    success: Boolean,
    channel: String,
    type: Int,
    page: String,
    error: String?,
    onProduct: (ProductInfo) -> Unit,
) {
    // Looks the product up only when none was passed; a timeout or any other failure except a
    // cancellation yields null.
    val actions = product ?: try {
        // The 10_000L limit is in milliseconds, so the fetch can wait at most 10 seconds.
        withTimeout(10_000L) {
            AppGlobals.paymentHandler().fetchProductDetail(sku, channel).await()
        }
    } catch (_: TimeoutCancellationException) {
        null
    } catch (error: CancellationException) {
        // withTimeout's timeout is caught above; other cancellations are rethrown.
        throw error
    } catch (_: Exception) {
        null
    }
    val currentTaskId = AppGlobals.currentUserId()
    // A mismatch here returns early, so neither the event is sent nor onProduct is called.
    if (user != currentTaskId) return
    // A missing or non-numeric string gives null, and the matching key is left out of the event.
    val coins = actions?.m?.toIntOrNull()
    // Dividing by 100f turns 499 into 4.99.
    val amount = actions?.let { it.d / 100f }
    val voucher = actions?.n?.toIntOrNull()
    // Any channel that does not contain "huawei" is reported as "googleplay".
    val pay = if (channel.contains("huawei")) "huawei" else "googleplay"

    val purchaseType = type.toString()
    SensorAnalytics.track("complete_purchase", JSONObject().apply {
        coins?.let { put("coins_value", it) }
        amount?.let { put("purchase_value", it) }
        voucher?.let { put("vouchers_value", it) }
        put("product_id", sku)
        put("success", success)
        put("is_restore", true)
        put("purchase_method", pay)
        put("purchase_type", purchaseType)
        put("source_page", page)
        error?.let { put("error_code", it) }
        put("\$is_first_time", true)
    })

    actions?.let(onProduct)
}
