package com.evbetor.app.ui.billing

import actions.CompleteAction
import actions.ResultTransform
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bill.BillViewModel
import bill.ClientAction
import bill.RestoreRequest
import bill.ViewModelConsumer
import bill.ViewModelMapper
import callbacks.SharedConsumer
import callbacks.SkuCheck
import callbacks.SkuTransform
import config.PaymentConfig
import dialog.LoadingDialog
import disposable.DisposableBag
import group.deny.platform_api.payment.model.ActionStatus
import group.deny.platform_api_impl.PaymentClients
import handlers.OrderConsumer
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import payment.PaymentCallback
import payment.PaymentClient
import predicates.ResultCheck
import purchase.ActionResult
import purchase.PurchaseResult
import purchase.PurchasedSku
import purchase.SkuDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import services.ServicesAvailability
import toast.ToastHelper

/**
 * Holds one PaymentClient per enabled platform and routes purchase, restore and action callbacks
 * into BillViewModel.
 */
class SingleBillDelegateFragment : Fragment(), PaymentCallback {

    private val disposables: DisposableBag by lazy { DisposableBag() }
    private val platforms: List<String> by lazy {
        // Any nonzero result from the services check counts as unavailable.
        val googleServicesUnavailable = ServicesAvailability.instance.check(requireContext()) != 0
        PaymentConfig.PLATFORMS.toMutableList().apply {
            // googleplay is dropped only when other platforms remain. For example, [googleplay,
            // huawei] becomes [huawei], but [googleplay] stays.
            if (size != 1 && googleServicesUnavailable) {
                remove("googleplay")
            }
        }
    }

    private val paymentClients: Map<String, PaymentClient> by lazy {
        PaymentClients.create(requireContext(), this, platforms).apply {
            values.forEach { lifecycle.a(it) }
        }
    }
    private val viewModel: BillViewModel by lazy {
        // The factory gets the same client map and platform list as this fragment, so both work
        // with the same clients.
        BillViewModel.Factory(paymentClients, requireContext().packageName, platforms).let {
            ViewModelProvider(this, it).get(BillViewModel::class.java)
        }
    }
    private val skuInfoByPlatform = mutableMapOf<String, SkuDetail>()
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    var platform: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment, its lazy clients and its subscriptions across configuration
        // changes.
        retainInstance = true
        // Defaults to the first platform, and throws if the platform list is empty.
        platform = platforms[0]

        val skuDetails = viewModel.skuDetails
        // Both streams are handled on the main thread, and their subscriptions end with this
        // fragment's disposables.
        skuDetails.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(SharedConsumer(this))
            .subscribe().also { disposables.add(it) }
        val orders = viewModel.orders
        orders.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(OrderConsumer(this))
            .subscribe().also { disposables.add(it) }
    }


    override fun onPurchaseResult(purchaseResult: PurchaseResult) {
        when (purchaseResult.status) {
            ActionStatus.SUCCESS -> {
                // The lookup uses the purchased skuId as key, and nothing is tracked when no entry
                // exists.
                skuInfoByPlatform[purchaseResult.skuId]?.also { skuInfo ->
                    Analytics.trackPurchase(
                        skuInfo.skuId,
                        skuInfo.skuAmount,
                        "0"
                    )
                }
            }
            else -> {}
        }

    }

    /**
     * Sends one restore request per purchased item, tagged with this app's package name.
     */
    override fun onRestoreSkus(restoreSkus: List<PurchasedSku>) {
        restoreSkus.forEach { restoreSku ->
            viewModel.restoreRequests.onNext(
                RestoreRequest(
                    requireContext().packageName,
                    restoreSku.platform,
                    restoreSku.paymentSource,
                    restoreSku.sku,
                    restoreSku.token
                )
            )
        }
    }

    override fun onRestoreSubsSkus(restoreSubsSkus: List<PurchasedSku>) {
    }

    override fun onCancel() {
    }

    override fun onActionResult(actionResult: ActionResult) {
        when (actionResult.status) {
            ActionStatus.SUCCESS -> {
                // A success without a sku does nothing.
                actionResult.sku?.also { subscribedSku ->
                    val billViewModel = viewModel
                    // Puts the sku in a one-item stream, maps it through the view model, checks it
                    // with ResultCheck and transforms it with ResultTransform. CompleteAction runs
                    // on completion, and the subscription is owned by the view model's
                    // disposables.
                    Observable.fromIterable(arrayListOf(subscribedSku))
                        .flatMap(ViewModelMapper(billViewModel, 0))
                        .filter(ResultCheck.INSTANCE)
                        .map(ResultTransform.INSTANCE)
                        .doOnNext(ViewModelConsumer(billViewModel, 0))
                        .doOnComplete(CompleteAction(billViewModel))
                        .subscribe().also {
                            billViewModel.disposables.add(it)
                        }
                }

            }
            ActionStatus.USER_CANCEL -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.billing_user_cancel),
                    Toast.LENGTH_SHORT
                ).show()
            }
            ActionStatus.PRODUCT_OWNED -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.billing_error_product_owned),
                    Toast.LENGTH_SHORT
                ).show()
                // After the toast, every client re-queries its purchases, and each subscription is
                // held by the view model.
                val billViewModel = viewModel
                billViewModel.clients.values.forEach {
                    it.queryPurchases()
                        .doOnEach(
                            ClientAction(it, 0),
                            Functions.emptyConsumer(),
                            Functions.EMPTY_ACTION,
                            Functions.EMPTY_ACTION
                        )
                        .subscribe().also { d ->
                            billViewModel.disposables.add(d)
                        }
                }
            }
            ActionStatus.UNKNOWN_ERROR -> {
                ToastHelper.show(requireContext(), getString(R.string.unknown_error))
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (paymentClients["huawei"] ?: paymentClients["google_huawei"])?.handleActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Stores the chosen platform. Details for this one sku are queried only when both a payment
     * client and a view-model client exist for it.
     */
    class PlatformSelected constructor(
        private val fragment: SingleBillDelegateFragment,
        private val skuId: String,
    ) : (String) -> Unit {
        override fun invoke(platform: String) {
            fragment.platform = platform

            fragment.paymentClients[platform]?.also {
                val info = fragment.viewModel.clients[platform]
                info?.also {
                    info.querySkuDetails(listOf(skuId))
                        .filter(SkuCheck.INSTANCE)
                        .map(SkuTransform.INSTANCE)
                        .doOnNext(ViewModelConsumer(fragment.viewModel, 1))
                        .subscribe().also { d ->
                            fragment.viewModel.disposables.add(d)
                        }
                }
            }
        }
    }

    /**
     * Dismisses the loading dialog, creating it first if it was never shown.
     */
    class DismissAction(private val fragment: SingleBillDelegateFragment) : () -> Unit {
        override fun invoke() {
            fragment.loadingDialog.dismiss()
        }
    }
}
