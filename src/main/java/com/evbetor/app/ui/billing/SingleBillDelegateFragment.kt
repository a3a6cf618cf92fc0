/*
 * Drives a purchase started by a web page through the payment clients that PlatformFactory builds,
 * with this fragment as their listener. onCreate must run before purchase, because onCreate sets
 * platform. purchase waits for the client to be ready before the repository creates the order.
 * Store results come back through onPurchaseUpdated and onSkuDetailsLoaded, and both end in
 * complete, which reports each purchase to the server and then consumes it. One loading dialog and
 * one CompositeDisposable are shared by every step, and the disposables are cleared only in
 * onDestroy.
 */
package com.evbetor.app.ui.billing

import and.legendnovel.app.BuildConfig
import analytics.Analytics
import and.legendnovel.app.R
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.platform.PlatformFactory
import billing.PaymentClient
import com.elritix.common.transform.ExceptionTransform
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.view.LoadingDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import errors.ErrorMessages
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import payment.model.ConsumeResult
import payment.model.PurchaseInfo
import payment.model.PurchaseResult
import payment.model.SkuItem
import tracking.PurchaseTracker
import java.util.Locale

/**
 * A fragment without a view that buys one product for a web page: [purchase] creates the server
 * order and starts the store purchase; a finished purchase is checked by the server, consumed, and
 * announced with the H5_PURCHASE_SUCCESS broadcast (extra "sku"). Purchases left unfinished are
 * picked up again by a restore.
 */
class SingleBillDelegateFragment : Fragment(), PaymentListener {

    private val disposables = CompositeDisposable()
    private val repository by lazy { AppInjector.createUserRepository() }

    /**
     * Example: with PLATFORMS of googleplay and huawei on a device without Play services, only
     * huawei remains. A list holding googleplay alone keeps it, because a single platform is never
     * removed.
     */
    private val platforms: List<String> by lazy {
        // googleplay is dropped when Play services are missing and another platform remains.
        val unavailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) != ConnectionResult.SUCCESS
        BuildConfig.PLATFORMS.toMutableList().apply {
            if (size != 1 && unavailable) remove("googleplay")
        }
    }

    /**
     * Building the map calls requireContext, so it must first be read while the fragment is
     * attached. Each client then follows this fragment's lifecycle as an observer.
     */
    private val paymentClients: Map<String, PaymentClient> by lazy {
        PlatformFactory.createPaymentPlatforms(requireContext(), this, platforms).also { clients ->
            clients.values.forEach { lifecycle.addObserver(it) }
        }
    }

    /** The store's details of the products bought here, by sku, for the purchase's analytics. */
    private val skuInfoByPlatform = mutableMapOf<String, SkuItem>()
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /** The platform the purchases go through; the first one available. */
    var platform: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this object, with its clients, disposables and dialog, across
        // configuration changes instead of recreating it.
        retainInstance = true
        // This is the first read of platforms, so Play services are checked here. platforms[0]
        // needs a non-empty list, and googleplay is removed only when more than one entry exists.
        platform = platforms[0]
    }

    /** Buys skuId: the server order first, then the store's purchase flow. */
    fun purchase(skuId: String) {
        // With no platform, or no client for it, the call does nothing and no dialog is shown.
        val platform = platform ?: return
        val client = paymentClients[platform] ?: return
        loadingDialog.message = getString(R.string.dialog_text_creating_order)
        loadingDialog.show()
        // The store's details of this one sku, kept for the purchase's analytics.
        disposables.add(client.querySkuDetails(listOf(skuId)).subscribe({ items -> items.forEach { skuInfoByPlatform[it.id] = it } }, {}))
        // ready() is taken once and turned into a Single, so the order is created only after the
        // client reports ready. An empty or failing ready stream ends in showError.
        disposables.add(
            client.ready().take(1).singleOrError()
                .flatMap {
                    // Arguments are positional. The order carries the client's channel, the "h5"
                    // source and the device's country code.
                    repository.createOrder(skuId, client.channel, 0, "h5", "", Locale.getDefault().country, null, null)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->
                    loadingDialog.dismiss()
                    PurchaseTracker.trackInitiateCheckout("h5")
                    // The server's skuId is used when it is non-empty, otherwise the requested
                    // one, and the order id is passed along with it.
                    client.purchase(this, order.skuId.ifEmpty { skuId }, order.orderId)
                }, { showError(it) })
        )
    }

    private fun showError(error: Throwable) {
        loadingDialog.dismiss()
        // The dialog is dismissed before the attached check, so it closes even when the toast is
        // skipped.
        if (!isAdded) return
        val resolved = ExceptionTransform.toResolvedError(error)
        Toast.makeText(requireContext(), ErrorMessages.getMessage(requireContext(), resolved.desc, resolved.code), Toast.LENGTH_SHORT).show()
    }

    /** Has the server check each finished purchase; a checked purchase is consumed and announced. */
    private fun complete(purchases: List<PurchaseInfo>) {
        // Without a context, the whole batch is dropped.
        val context = context ?: return
        purchases.forEach { purchase ->
            val client = paymentClients[purchase.channel] ?: paymentClients[platform] ?: return@forEach
            loadingDialog.message = getString(R.string.dialog_text_finish_purchase)
            loadingDialog.show()
            disposables.add(
                repository.completeGooglePlay(context.packageName, purchase.skuId, purchase.purchaseToken, purchase.orderId, client.channel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        loadingDialog.dismiss()
                        // Consuming happens even if the fragment has been detached by then. Only
                        // the broadcasts and the toast need it attached.
                        client.consumePurchase(purchase.purchaseToken, purchase.skuId)
                        if (!isAdded) return@subscribe
                        val broadcasts = LocalBroadcastManager.getInstance(requireContext().applicationContext)
                        broadcasts.sendBroadcast(Intent("elritix.intent.action.H5_PURCHASE_SUCCESS").putExtra("sku", purchase.skuId))
                        broadcasts.sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                        // The server's desc is shown when it is non-empty, otherwise the generic
                        // success text.
                        Toast.makeText(requireContext(), response.desc.ifEmpty { getString(R.string.payment_pay_success) }, Toast.LENGTH_SHORT).show()
                    }, { showError(it) })
            )
        }
    }

    override fun onPurchaseUpdated(result: PurchaseResult) {
        if (!isAdded) return
        when (result.status) {
            // Example: a microsPrice of 4990000 is tracked as 4.99 in skuInfo.currency. The event
            // fires only if querySkuDetails returned that sku.
            ActionStatus.PurchaseSkuCompleted, ActionStatus.SUCCESS -> {
                skuInfoByPlatform[result.skuId]?.also { skuInfo ->
                    Analytics.trackPurchase(skuInfo.microsPrice / 1_000_000f, skuInfo.currency, "0")
                }
                result.purchaseInfo?.let { complete(listOf(it)) }
            }
            ActionStatus.PurchasingComplete -> {}
            ActionStatus.PurchaseFailedCancelled, ActionStatus.USER_CANCEL ->
                Toast.makeText(requireContext(), getString(R.string.billing_user_cancel), Toast.LENGTH_SHORT).show()
            // A restore is started on every client, not just the current one, each once it reports
            // ready.
            ActionStatus.PurchaseFailOwnershipAlreadyExit, ActionStatus.PRODUCT_OWNED -> {
                Toast.makeText(requireContext(), getString(R.string.billing_error_product_owned), Toast.LENGTH_SHORT).show()
                // The owned purchase is found by a restore and finished from there.
                paymentClients.values.forEach { client -> disposables.add(client.ready().take(1).subscribe { client.restore() }) }
            }
            else -> Toast.makeText(requireContext(), result.errorMsg ?: getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSkuDetailsLoaded(products: List<PurchaseInfo>) {
        // toSet drops purchases that are equal by equals, so each is sent to the server once.
        if (products.isNotEmpty()) complete(products.toSet().toList())
    }

    override fun onPurchasesRestored(purchases: List<PurchaseInfo>, isRestoreCall: Boolean) {
    }

    override fun onPurchaseError(consumeResult: ConsumeResult) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (paymentClients["huawei"] ?: paymentClients["google_huawei"])?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Clearing disposes pending order and completion requests, so their callbacks no longer
        // run on a destroyed fragment.
        disposables.clear()
        super.onDestroy()
    }
}
