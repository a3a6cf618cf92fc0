/*
 * On each resume, checks pending third-party payment orders that belong to the current user and
 * reports each one as paid or awaiting confirmation through the two callbacks. Two maps of state
 * carry across calls: pendingOrders, keyed by uuid, and confirmingIds, holding uuids already
 * reported as awaiting. Local and fetched orders are merged, deduplicated by uuid and checked
 * concurrently. A failure other than cancellation falls back to reporting the local orders as
 * awaiting, and the loading dialog is dismissed in every outcome.
 */
package com.evbetor.app.ui.payment

import and.legendnovel.app.R
import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ki.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import payment.model.OrderInfo
import wb.AppGlobals

/**
 * 第三方支付回跳后的订单状态校验编排器。
 */
internal class ThirdPartyPaymentSession(
    private val fragment: Fragment,
    private val onPaid: (OrderInfo) -> Unit,
    private val onAwaiting: () -> Unit
) {
    /**
     * Keyed by order uuid; a check result is acted on only while its uuid is still here.
     */
    private val pendingOrders = mutableMapOf<String, OrderInfo>()
    /**
     * Trimmed on each resume to uuids still pending, so a removed order leaves no stale entry
     * behind.
     */
    private val confirmingIds = mutableSetOf<String>()

    private val loadingDialog: Dialog by lazy { ToastUtils.createLoadingDialog(fragment.requireContext()) }

    fun onResume() {
        fragment.lifecycleScope.launch {
            // 查单失败时用于提示等待确认的订单
            var orders: List<OrderInfo> = emptyList()
            try {
                // Holds the current user id, compared against OrderInfo.id; a non-positive id
                // makes the code suspend until observeUser emits a positive one.
                var targetOrderId: Int? = AppGlobals.currentUserId().takeIf { it > 0 }
                if (targetOrderId == null) {
                    targetOrderId = AppGlobals.repository().observeUser()
                        .map { it.id }
                        .filter { it > 0 }
                        .firstOrError()
                        .await()
                }
                // 1. 清除已过期的事件
                pendingOrders.entries.removeAll { ThirdPartyOrderStatusCoordinator.isExpired(it.value) }
                confirmingIds.retainAll(pendingOrders.keys)
                // 2. 筛选当前目标订单
                val currentTarget = pendingOrders.values.filter { it.id == targetOrderId }
                // Assigned before any remote call, so the catch block knows which local orders to
                // report.
                orders = currentTarget
                // 3. 差集：当前 pending 订单中是否有 confirmingIds 里没有的（新增）
                val hasNewOrders = currentTarget.any { it.uuid !in confirmingIds }
                // 4. 如果有新增，先显示 loading
                if (hasNewOrders) {
                    loadingDialog.show()
                }
                // 5. 核心查单逻辑
                val filteredTargets = currentTarget + ThirdPartyOrderStatusCoordinator.fetchPendingOrders(
                    AppGlobals.currentUserId()
                )
                // 去重
                val allTargets = filteredTargets.distinctBy { it.uuid }
                // Returns only after every child check finishes, so the dialog stays up until
                // then; a failing check cancels its siblings and rethrows into the catch below.
                coroutineScope {
                    for (order in allTargets) {
                        launch {
                            val isPaid = ThirdPartyOrderStatusCoordinator.check(fragment.requireContext(), order)

                            // Re-checked after the suspending call, because the user or fragment
                            // state may have changed meanwhile; results failing any condition are
                            // dropped.
                            if (order.id == AppGlobals.currentUserId()
                                && order.uuid in pendingOrders
                                && fragment.isResumed
                                && fragment.isVisible
                            ) {
                                when {
                                    isPaid -> {
                                        pendingOrders.remove(order.uuid)
                                        ToastUtils.show(
                                            fragment.requireContext(),
                                            fragment.getString(R.string.payment_pay_success)
                                        )
                                        fragment.requireActivity().setResult(Activity.RESULT_OK)
                                        onPaid(order)
                                    }

                                    else -> {
                                        // add returns false for a uuid already reported, so the
                                        // awaiting toast and callback fire once per order.
                                        if (confirmingIds.add(order.uuid)) {
                                            ToastUtils.show(
                                                fragment.requireContext(),
                                                fragment.getString(R.string.payment_awaiting_confirmation)
                                            )
                                            onAwaiting()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so lifecycle cancellation is not treated as a failed query.
                throw e
            } catch (e: Exception) {
                if (fragment.isResumed) {
                    // With local orders A and B and only A already reported, both are marked and
                    // one toast is shown; with both already reported nothing happens.
                    if (orders.any { it.uuid !in confirmingIds }) {
                        confirmingIds.addAll(orders.map { it.uuid })
                        ToastUtils.show(
                            fragment.requireContext(),
                            fragment.getString(R.string.payment_awaiting_confirmation)
                        )
                        onAwaiting()
                    }
                }
            } finally {
                loadingDialog.dismiss()
            }
        }
    }
}
