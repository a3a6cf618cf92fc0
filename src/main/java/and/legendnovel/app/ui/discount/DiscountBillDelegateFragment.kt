/*
 * Fragment that owns the payment clients and connects their callbacks to the discount billing view
 * models. The platform list comes from PaymentConfig, filtered by Play services availability. That
 * list feeds both the client factory and the DiscountBillViewModel factory. onCreate makes the
 * first platform current, starts the discount fetch and subscribes consumers to the view models'
 * streams, collecting them in _disposable. Client callbacks push restored or finished purchases
 * into the view model, or track events and show warning dialogs.
 */
package and.legendnovel.app.ui.discount

import analytics.EventTracker

import and.legendnovel.app.R

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import bill.DiscountBillViewModel
import bill.FragmentEventConsumer
import bill.FragmentListConsumer

import com.google.android.gms.common.GoogleApiAvailability

import config.PaymentConfig

import data.RepositoryInjection

import group.deny.platform_api.payment.model.ActionStatus
import group.deny.platform_api_impl.PaymentClientFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

import order.PurchaseOrder

import payment.PaymentClient
import payment.PaymentListener

import purchase.ActionResult
import purchase.PurchaseResult
import purchase.PurchasedSku
import purchase.SkuDetail

import tracking.PurchaseTracker

import viewmodel.DiscountViewModel

import widget.LoadingDialog

class DiscountBillDelegateFragment : Fragment(),
    PaymentListener {

    val _disposable by lazy { CompositeDisposable() }

    private val mDiscountViewModel: DiscountViewModel by lazy {
        DiscountViewModel(RepositoryInjection.provideDiscountRepository())
    }
    private var skuIdArg = ""

    // 懒加载
    val _viewModel: DiscountBillViewModel by lazy {
        // Creating this view model also creates _paymentClients and _platforms, which call
        // requireContext, so it must not be read before the fragment is attached.
        ViewModelProvider(this, DiscountBillViewModel.Factory(_paymentClients, _platforms))
            .get(DiscountBillViewModel::class.java)
    }

    /**
     * Set in onCreate to the first platform and later by CreateOrderPlatformHandler; reading it
     * before onCreate throws.
     */
    lateinit var _currPlatform: String

    private var requestCounter = AtomicInteger(0)

    private val _mAutoBack: Boolean by lazy {
        arguments?.getBoolean("first", false) ?: false
    }

    private val _platforms: List<String> by lazy {
        // isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) when Play services
        // can be used.
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        val list = PaymentConfig.PLATFORMS.toMutableList()
        // Google Play is dropped when Play services are unavailable and other platforms remain
        if (list.size != 1 && availability != 0) {
            // Example: [googleplay, huawei] without Play services becomes [huawei]; a single-entry
            // list is kept unchanged even if that entry is googleplay.
            list.remove("googleplay")
        }
        list
    }

    val _paymentClients: Map<String, PaymentClient> by lazy {
        // This fragment is the PaymentListener for every client, and each client observes the
        // fragment's lifecycle.
        PaymentClientFactory.create(requireContext(), this, _platforms).also { map ->
            map.values.forEach { lifecycle.addObserver(it) }
        }
    }

    /**
     * Keyed by sku id; onPurchaseResult reads price and sku from it.
     */
    private val skuMap: MutableMap<String, SkuDetail> = LinkedHashMap()

    private var isRestoring = false

    // 恢复订单处理
    override fun onRestoreSkus(restoreSkus: List<PurchasedSku>) {
        // Each restored purchase becomes a PurchaseOrder tagged with this app's package name and
        // is emitted separately into restoreOrders.
        restoreSkus.forEach { sku ->
            _viewModel.restoreOrders.onNext(
                PurchaseOrder(
                    requireContext().packageName,
                    sku.sku,
                    sku.token,
                    sku.orderId,
                    sku.signature
                )
            )
        }
    }

    override fun onRestoreSubsSkus(restoreSubsSkus: List<PurchasedSku>) {

    }

    override fun onRestoreComplete() {
    }

    val _loading by lazy { LoadingDialog(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its lazily built clients and view models, across configuration
        // changes.
        retainInstance = true
        // Needs a non-empty platform list; an empty PaymentConfig.PLATFORMS makes this index
        // throw.
        _currPlatform = _platforms[0]
        mDiscountViewModel.fetchDiscount()
        // hide() exposes each subject only as an Observable, and the consumer runs on the main
        // thread.
        _viewModel.skuDetailResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(FragmentEventConsumer(this, 0))
            .subscribe()
            .let {
                _disposable.add(it)
            }
        _viewModel.productResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(FragmentListConsumer(this, 0))
            .subscribe()
            .let {
                _disposable.add(it)
            }

        _viewModel.orderResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(FragmentEventConsumer(this, 1))
            .subscribe()
            .let {
                _disposable.add(it)
            }

        _viewModel.productList.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(FragmentListConsumer(this, 1))
            .subscribe()
            .also {
                _disposable.add(it)
            }

        // Unlike the streams above, discountInfo is not moved to the main thread, so its consumer
        // runs on whichever thread emits.
        mDiscountViewModel.discountInfo.hide()
            .doOnNext(FragmentEventConsumer(this, 2))
            .subscribe()
            .also { _disposable.add(it) }

    }

    override fun onDestroy() {
        super.onDestroy()
        mDiscountViewModel.dispose()
    }

    override fun onPurchaseFinished(result: PurchaseResult) {
        when (result.status) {
            ActionStatus.SUCCESS -> {
                // A successful result with a null purchase is ignored; otherwise it is sent for
                // verification as a one-item list.
                val purchase = result.purchase ?: return
                _viewModel.verifyPurchases.onNext(listOf(purchase))
            }
            ActionStatus.UNKNOWN_ERROR -> {
                if (result.productId.isNotEmpty()) {
                    // Tracked only when the productId is non-empty; method falls back to
                    // "googleplay" when no client exists for the current platform, and error_code
                    // is the fixed string "2020".
                    EventTracker.track(
                        "purchase_fail", RepositoryInjection.currentUserId(), mapOf(
                            "method" to (_paymentClients[_currPlatform]?.platform() ?: "googleplay"),
                            "sku_id" to result.productId,
                            "error_code" to "2020"
                        )
                    )
                }

                // Shown on every unknown error, whether tracked or not, with the same text as the
                // PRODUCT_OWNED case.
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.dialog_text_error_purchased))
                    .setPositiveButton(getString(R.string.common_ok), null)
                    .setTitle(getString(R.string.title_administration_warning))
                    .show()
            }
            ActionStatus.USER_CANCEL -> {
                val productId = result.productId
                // isAdded guards only this cancel event, which reports _currPlatform directly
                // rather than the client's platform().
                if (isAdded && productId.isNotEmpty()) {
                    EventTracker.track(
                        "purchase_cancel", RepositoryInjection.currentUserId(), mapOf(
                            "method" to _currPlatform,
                            "productId" to productId
                        )
                    )
                }
            }
            ActionStatus.PRODUCT_OWNED -> {
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.dialog_text_error_purchased))
                    .setPositiveButton(getString(R.string.common_ok), null)
                    .setTitle(getString(R.string.title_administration_warning))
                    .show()
            }
            else -> {
            }
        }
    }

    override fun onPurchaseResult(result: ActionResult) {
        if (result.status == ActionStatus.SUCCESS) {
            // Only successful results whose sku is in skuMap are tracked, using its price and sku
            // with the literal "0".
            skuMap[result.skuId]?.let {
                PurchaseTracker.trackPurchase(it.price, it.sku, "0")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the "huawei" client, or to "google_huawei" when there is none; with
        // neither, nothing is forwarded.
        val client = _paymentClients["huawei"] ?: _paymentClients["google_huawei"]
        client?.onActivityResult(requestCode, resultCode, data)
    }
}
