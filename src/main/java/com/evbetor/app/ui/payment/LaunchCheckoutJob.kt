/*
 * Runs the checkout for one order. It drops the order if it belongs to a user other than the
 * current one. It then either waits for the fragment's view to be resumed and hands payment to the
 * channel's handler, or calls the plugin's startPayment directly. Failures other than cancellation
 * are recorded in checkoutState, and are shown only while the fragment still has a view.
 */
package com.evbetor.app.ui.payment

import androidx.lifecycle.withResumed
import java.util.concurrent.CancellationException
import payment.model.OrderInfo
import ud.ApiErrorParser
import wb.AppGlobals

/**
 * [PaymentLauncher.launchCheckout] 启动的支付协程。
 */
private class LaunchCheckoutJob(
    private val launcher: PaymentLauncher,
    private val event: PaymentEvent,
    private val order: OrderInfo,
) {
    suspend fun run() {
        try {
            // 订单不属于当前用户时直接重置
            if (order.userId != AppGlobals.currentUserId()) {
                launcher.checkoutState.reset()
                return
            }
            val isPluginSdk = isPluginSdkChannel(order.channel)
            if (isPluginSdk) {
                // getValue throws if no handler is registered for the channel, and the generic
                // catch below reports that failure.
                val handler = launcher.checkoutState.handlers.getValue(order.channel)
                // 等待页面回到 RESUMED 状态后再拉起支付
                launcher.fragment.viewLifecycleOwner.lifecycle.withResumed { }
                // The current user can change while withResumed is suspended, so ownership is
                // checked again.
                if (order.userId != AppGlobals.currentUserId()) {
                    launcher.checkoutState.reset()
                    return
                }
                launcher.checkoutState.error = null
                launcher.onLoading(null)
                handler.pay(
                    launcher.fragment,
                    order.coinYb,
                    event.productId,
                    order.userId.toString(),
                    order.orderNo,
                )
            } else {
                launcher.onLoading(null)
                launcher.plugin.startPayment(event.product, order)
                // Only this path resets state itself; the handler path leaves checkoutState for
                // the handler.
                launcher.checkoutState.reset()
            }
        } catch (e: CancellationException) {
            // 协程取消必须传播，让 CoroutineScope 感知
            throw e
        } catch (e: Exception) {
            // 订单不属于当前用户时不上报错误
            if (order.userId != AppGlobals.currentUserId()) {
                launcher.checkoutState.reset()
                return
            }
            launcher.checkoutState.reportError(ApiErrorParser.toApiError(e).code.toString())
            // A null view means the fragment's view is gone, so UI callbacks are skipped and only
            // the recorded error remains.
            if (launcher.fragment.view != null) {
                launcher.onLoading(null)
                launcher.onError(ApiErrorParser.toApiError(e).desc)
            }
        }
    }
}
