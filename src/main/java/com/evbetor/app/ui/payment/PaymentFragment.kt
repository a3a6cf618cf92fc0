/*
 * Drives a recharge page: it loads payment channels and products from a view model, starts
 * purchases through per-platform billing clients or an external payment page, and confirms,
 * consumes and reports completed or restored purchases. The view model exposes several Rx subjects
 * that onViewCreated subscribes to on the main thread, and each one drives a dialog, the status
 * layout or the Epoxy controller. Billing clients call back through PaymentListener, and those
 * callbacks pass purchases to viewModel.checkOrder. Verified purchases come back on
 * purchaseSubject and are pushed one at a time into completeOrderSubject. Results on
 * completeSubject consume each purchase. Once a shared counter of outstanding orders reaches zero,
 * the page broadcasts a pay result and shows a success dialog.
 */
package com.evbetor.app.ui.payment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import and.legendnovel.app.BuildConfig
import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration

import payment.model.ConsumeResult
import payment.model.PurchaseInfo
import payment.model.PurchaseResult

import app.binding.ProductListBinding

import com.evbetor.app.BasePageFragment
import com.evbetor.app.util.toast
import com.evbetor.app.view.LoadingDialog
import com.evbetor.app.view.RechargeSuccessDialog
import android.content.DialogInterface
import com.google.android.gms.common.GoogleApiAvailability
import com.evbetor.app.widget.StatusLayoutHelper
import com.telrezo.app.analytics.SensorsAnalytics as SensorsAnalyticsManager
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import errors.ErrorMessages

import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.model.ActionStatus
import group.deny.platform_google.payment.GooglePlayPayment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.atomic.AtomicInteger

import app.bookstore.model.PaymentChannel
import app.bookstore.model.CreateOrderResult
import payment.model.PaymentResult
import app.bookstore.model.ProductInfo as Product

import navigation.Navigator

import order.CompleteOrder
import app.bookstore.model.ProductItem

import org.json.JSONObject

import app.platform.PlatformFactory

import state.Empty
import state.Failure
import state.Loading
import state.Success

import tracking.PurchaseTracker

/**
 * Receives billing callbacks as PaymentListener and supplies screen properties for automatic
 * screen tracking.
 */
class PaymentFragment : BasePageFragment(), PaymentListener,
    ScreenAutoTracker {
    /**
     * Fragment arguments are read lazily on first use, and a missing key falls back to an empty
     * string here.
     */
    val sourcePage by lazy { arguments?.getString("source_page") ?: "" }
    val productItems = arrayListOf<PaymentChannel>()
    private val autoBack by lazy { arguments?.getBoolean("auto_back") ?: false }
    /**
     * Defaults to "0" when absent. It goes to the view model factory, the external payment page
     * and purchase tracking.
     */
    val source by lazy { arguments?.getString("source") ?: "0" }

    val eventId by lazy { arguments?.getString("event_id") }
    /**
     * Passed to viewModel.checkProduct and may be null when the argument is missing.
     */
    val eventType by lazy { arguments?.getString("event_type") }
    /**
     * Key into paymentClients for the active platform. It is set from platforms[0] in
     * onViewCreated and replaced by channel and action results, so reading it before onViewCreated
     * throws.
     */
    lateinit var currPlatform: String
    lateinit var mBinding: ProductListBinding
    /**
     * Requests a fresh balance when the local broadcast arrives. It is registered in onViewCreated
     * and unregistered in onDestroyView, so it only acts while the view exists.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "elritix.intent.action.ACTION_H5_REFRESH") {
                viewModel.requestBalance()
            }
        }
    }
    /**
     * Kept apart from loadingDialog. This one follows actionSubject's Loading state, while
     * loadingDialog serves the order, completion and purchase flows, so dismissing one does not
     * hide the other.
     */
    private val paymentLoadingDialog by lazy { LoadingDialog(requireContext()) }
    val loadingDialog by lazy { LoadingDialog(requireContext()) }
    /**
     * Products from each successful product load are appended here and looked up by skuId for
     * analytics. firstOrNull and find return the earliest matching entry.
     */
    private val totalProductList: ArrayList<Product> = ArrayList()
    val productCache = LinkedHashMap<String, Product>()
    lateinit var mStateHelper: StatusLayoutHelper
    lateinit var controller: PaymentController
    override fun getPage(): String {
        return "pay"
    }

    private val platforms by lazy {
        // Google Play is dropped when the services availability check does not return 0
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        // With only one configured platform the list is kept as is even without Play services. For
        // example, ["googleplay", "huawei"] with a non-zero availability becomes ["huawei"].
        val list = BuildConfig.PLATFORMS.toMutableList()
        if (list.size != 1) {
            if (availability != 0) {
                list.remove("googleplay")
            }
        }

        list
    }


    /**
     * Creates one client per platform key with this fragment as listener. Each client is added as
     * an observer of the fragment's lifecycle. The first access must come after attach, because
     * requireContext throws otherwise.
     */
    private val paymentClients by lazy {
        val payments = PlatformFactory.createPaymentPlatforms(
            requireContext(),
            this,
            platforms
        )
        payments.values.forEach {
            lifecycle.addObserver(it)
        }
        payments
    }

    /**
     * Built from the same platforms list and clients, so the view model and the fragment share
     * client instances. ViewModelProvider uses the factory only when this fragment has no
     * PaymentViewModel yet.
     */
    val viewModel by lazy {
        val factory = PaymentViewModelFactory(
            source, platforms,
            paymentClients
        )
        ViewModelProvider(this, factory).get(PaymentViewModel::class.java)
    }
    /**
     * Counts purchases sent to completeOrderSubject whose completion result has not been handled.
     * The purchaseSubject handler increments it and the completeSubject handler decrements it,
     * both on the main thread.
     */
    private val pendingCount = AtomicInteger(0)
    /**
     * Each platform's client reports its restorable purchases once per restore, and calls are
     * counted until one per platform has arrived. Earlier batches wait in restoredSkus, and the
     * final call adds its own batch before handling the whole set. For example, with two platforms
     * the first call only buffers, and the second merges both batches and resets the counter.
     */
    override fun onSkuDetailsLoaded(restoreSkus: List<PurchaseInfo>) {
        restoreCount++
        if (restoreCount == platforms.size) {
            restoredSkus.addAll(restoreSkus)
            purchaseRecords.addAll(restoredSkus)
            // An empty result shows a dialog only for a restore started from the restore text.
            // Restores from pull-to-refresh or from an already-owned error stay silent.
            if (restoredSkus.isEmpty()) {
                if (isRestoring) {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(R.string.dialog_text_error_no_content)
                        .setPositiveButton(getString(R.string.confirm), null)
                        .setTitle(R.string.menu_restore_purchase)
                        .create().show()
                }
            } else {
                val items = arrayListOf<PurchaseInfo>()
                //去重
                val set = restoredSkus.toSet()
                items.addAll(set)
                viewModel.checkOrder(items)
            }
            // Reset so the next restore counts from zero with an empty buffer. purchaseRecords
            // keeps its entries for reportPurchaseResult.
            isRestoring = false
            restoredSkus.clear()
            restoreCount = 0
        } else {
            restoredSkus.addAll(restoreSkus)
        }
    }

    override fun onPurchasesRestored(restoreSubsSkus: List<PurchaseInfo>, success: Boolean) {
    }

    override fun onPurchaseError(consumeResult: ConsumeResult) {
    }

    /**
     * Maps billing status to an action. A completed sku purchase goes to server verification, and
     * a finished purchase flow updates the channel for the sku. An already-owned item triggers a
     * restore, cancellation is ignored, and any other status shows an error dialog.
     */
    override fun onPurchaseUpdated(purchaseResult: PurchaseResult) {
        val status = purchaseResult.status
        val skuId = purchaseResult.skuId
        val purchase = purchaseResult.purchaseInfo
        when (status) {
            ActionStatus.PurchaseSkuCompleted -> {
                purchase?.let {
                    viewModel.checkOrder(listOf(it))
                }
            }

            ActionStatus.PurchasingComplete -> {
                if (!isAdded) return
                if (skuId.isNotEmpty()) {
                    // Falls back to "googleplay" when no client is registered for currPlatform.
                    val channel =
                        (paymentClients[currPlatform] as GooglePlayPayment?)?.channel ?: "googleplay"
                    viewModel.updateChannelWithSku(skuId, channel)
                }
                pendingPurchase = null
            }
            ActionStatus.PurchaseFailedCancelled -> {
            }

            // Restoring here lets the owned item go through checkOrder and completion like any
            // restored purchase.
            ActionStatus.PurchaseFailOwnershipAlreadyExit -> {
                Toast.makeText(requireContext(), getString(R.string.payment_owned), Toast.LENGTH_SHORT)
                    .show()
                viewModel.restoreBills()
            }
            else -> {
                showPurchaseError(skuId, purchaseResult.purchaseInfo?.orderId, purchaseResult.errorMsg)
            }
        }
    }

    /**
     * Shows an error dialog, using a generic message when errorMsg is null, then reports a failed
     * result for skuId. It does nothing when detached, since the dialog needs a context.
     */
    fun showPurchaseError(skuId: String, orderId: String?, errorMsg: String?) {
        if (isAdded.not()) {
            return
        }
        loadingDialog.dismiss()
        val retMsg = errorMsg ?: getString(R.string.dialog_text_error_other)
        val builder = AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialog)
        builder.setMessage(retMsg)
            .setPositiveButton(getString(R.string.confirm), null)
            .setTitle(getString(R.string.dialog_title_error_purchase))
            .create().show()
        reportPurchaseResult(skuId, orderId, false)
    }

    /**
     * Set by the restore text and cleared once every platform has reported. It only decides
     * whether an empty restore shows a dialog.
     */
    var isRestoring = false
    private var restoreCount = 0
    private val restoredSkus = arrayListOf<PurchaseInfo>()
    /**
     * Purchases from finished restores. Each record stays until reportPurchaseResult removes the
     * one with the matching skuId.
     */
    private val purchaseRecords = arrayListOf<PurchaseInfo>()
    var selectedProduct: PaymentChannel? = null
    var currentProduct: Product? = null

    /**
     * There are two reporting paths. With no pendingPurchase, the sku must be in purchaseRecords
     * or nothing is reported; the record is removed so a restored purchase is reported once, and
     * the product's coins, price, premium and channel go out as a restored-purchase event. With a
     * pendingPurchase set, only the order completion is reported and pendingPurchase is cleared.
     */
    fun reportPurchaseResult(skuId: String, orderId: String?, isSuccess: Boolean) {
        if (pendingPurchase == null) {
            val productRecord = purchaseRecords.firstOrNull { it.skuId == skuId } ?: return
            purchaseRecords.remove(productRecord)
            totalProductList.firstOrNull { it.skuId == skuId }?.let {
                // Any platform key beginning with "huawei" reports "huawei". Every other key,
                // including "google_huawei", reports "googleplay".
                val channel = if (currPlatform.startsWith("huawei")) "huawei" else "googleplay"
                // The price is stored in cents, so 499 is reported as 4.99. Coins and premium
                // (the bonus) are reported as they are.
                val money = it.coin
                SensorsAnalyticsManager.trackRestoredPurchase(
                    money, it.priceValue / 100F,
                    it.premium, it.skuId, isSuccess, channel, "1", sourcePage, orderId
                )
            }
            return
        }
        SensorsAnalyticsManager.completePurchase(orderId, isSuccess)
        pendingPurchase = null
    }

    override fun getScreenUrl(): String {
        return "pay"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The backslash stops Kotlin from reading $title as a string template, so the key is
            // the literal "$title".
            put("\$title", "pay")
        }
    }

    /**
     * Only inflates and binds the layout. Listeners and subscriptions are set up in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ProductListBinding.bind(
            inflater.inflate(
                R.layout.purchase_list_frag,
                container, false
            )
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(actionReceiver)
    }

    /**
     * Sets up the receiver and analytics, then the list, status layout and listeners. currPlatform
     * is set before the subject subscriptions, so handlers that read it find it initialised. Every
     * handler runs on the main thread.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalyticsManager.trackFragmentScreen(this)
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(actionReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))
        SensorsAnalyticsManager.track("view_purchase", JSONObject().apply {
            put("source_page", sourcePage)
        })
        controller = PaymentController().apply {
            setOnEpoxyItemClickedListener(PaymentItemClickListener(this@PaymentFragment))
        }
        mBinding.productList.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            // Adds spacing between the controller's items.
            addItemDecoration(EpoxySpacingDecoration(17))
        }
        mStateHelper =
            StatusLayoutHelper(mBinding.pageState).apply {
                setErrorImage(R.drawable.img_page_error, getString(R.string.error_get_purchase_list))
                // Tapping the error view retries by starting the view model again.
                setErrorListener(getString(R.string.error_get_purchase_list)) {
                    viewModel.start()
                }
            }
        mBinding.toolbar.setTitle(R.string.google_play_billing_title)
        mBinding.restoreText.setOnClickListener {
            // Marks the restore as user-started, so an empty result is reported in a dialog.
            isRestoring = true
            viewModel.restoreBills()
        }
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // Pull-to-refresh restores purchases without setting isRestoring. The spinner stops when
        // channels or products arrive.
        mBinding.refreshLayout.setOnRefreshListener {
            viewModel.restoreBills()
        }
        currPlatform = platforms[0]
        // Success data is a Pair of platform key and channel code. It switches the current
        // platform, highlights the channel in the controller and picks the matching
        // PaymentChannel, which is null when no code matches.
        disposables.add(
            viewModel.actionSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it.state == Loading) {
                        paymentLoadingDialog.show()
                    } else {
                        paymentLoadingDialog.dismiss()
                    }
                    if (it.state == Success) {
                        (it.data as Pair<*, *>?)?.let { pair ->
                            currPlatform = pair.first as String
                            controller.updateCurrentChannel(pair.second as String)
                            selectedProduct =
                                productItems.firstOrNull { it.code == pair.second }
                            // The restore option is shown only for the "googleplay" and "huawei"
                            // platforms.
                            mBinding.restoreText.visibility =
                                if (currPlatform == "googleplay" || currPlatform == "huawei") View.VISIBLE else View.GONE
                        }
                    }
                }
                .subscribe()
        )
        // A non-empty channel list replaces productItems and makes the first channel's platform
        // current. An empty list only stops the refresh spinner.
        disposables.add(
            viewModel.paymentChannelsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mBinding.refreshLayout.isRefreshing = false
                    if (it.isNotEmpty()) {
                        currPlatform = it[0].platform
                        productItems.clear()
                        productItems.addAll(it)
                        mBinding.restoreText.visibility =
                            if (currPlatform == "googleplay" || currPlatform == "huawei") View.VISIBLE else View.GONE
                    }
                }
                .subscribe()
        )
        // Maps product-load states onto the status layout. Success with a null or empty collection
        // counts as empty.
        disposables.add(
            viewModel.productSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    mBinding.refreshLayout.isRefreshing = false
                    val status = result.state
                    if (status == Loading) {
                        mStateHelper.showLoading()
                    } else if (status == Success) {
                        val response = result.data as Collection<ProductItem>?
                        if (response.isNullOrEmpty()) {
                            mStateHelper.showEmpty()
                        } else {
                            mStateHelper.showContent()
                            // Products are appended to totalProductList for later sku lookups. The
                            // controller receives both the current channels and this response.
                            totalProductList.addAll(response.map { it.product })
                            controller.setProducts(productItems, response as List<ProductItem>)
                        }
                    } else if (status is Failure) {
                        // The error text is built from the failure's description and code before
                        // the error view is shown.
                        mStateHelper.setErrorMessage(
                            ErrorMessages.getErrorMessage(
                                requireContext(),
                                status.desc,
                                status.code
                            )
                        )
                        mStateHelper.showError()
                    } else if (status == Empty) {
                        //未获取到商品
                        mStateHelper.showEmpty()
                    }
                }
                .subscribe()
        )
        // Handles the result of creating an order for the chosen product. On success, "googleplay"
        // and "huawei" launch their client's purchase with the sku and order id, and every other
        // platform opens the external payment page with the payload.
        disposables.add(
            viewModel.channelSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    val status = result.state
                    if (status == Loading) {
                        loadingDialog.message = getString(R.string.dialog_text_purchasing)
                        loadingDialog.show()
                    } else if (status == Success) {
                        result.data?.let {
                            loadingDialog.dismiss()
                            if (currPlatform == "googleplay" || currPlatform == "huawei") {
                                paymentClients[currPlatform]?.purchase(
                                    this,
                                    it.skuId,
                                    it.orderId
                                )
                            } else {
                                Navigator.openPayment(
                                    requireContext(),
                                    it.payload,
                                    source
                                )
                            }

                        }
                    } else if (status is Failure) {
                        loadingDialog.dismiss()
                        requireContext().run {
                            val message = ErrorMessages.getErrorMessage(this, status.desc, status.code)
                            toast(message)
                        }
                    }
                }
                .subscribe()
        )
        // Handles the outcome of completing each verified purchase: consume it, count it down and
        // report it.
        disposables.add(
            viewModel.completeSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    val status = result.state
                    if (status == Loading) {
                        loadingDialog.message = getString(R.string.dialog_text_purchasing)
                        loadingDialog.show()
                    } else if (status == Success) {
                        result.data?.let {
                            // Results for a platform with no client are skipped without being
                            // consumed or counted down.
                            val client = paymentClients[it.platform] ?: return@let
                            // A non-200 code still consumes and counts down the purchase. The
                            // message is only shown as a toast, and only code 200 is reported to
                            // analytics below.
                            if (it.code != 200) {
                                requireContext().toast(it.message)
                            }

                            requireActivity().setResult(Activity.RESULT_OK)
                            client.consumePurchase(it.token, it.skuId)

                            //最终有结果的时候
                            if (pendingCount.decrementAndGet() == 0) {
                                // Reached only when this result brings pendingCount to 0. For
                                // example, two purchases count 2, 1, 0, so only the second result
                                // dismisses the dialog, broadcasts the pay result and shows the
                                // success dialog.
                                loadingDialog.dismiss()
                                LocalBroadcastManager.getInstance(requireContext())
                                    .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                                val backWithAnim = autoBack
                                val context = requireContext()
                                val successDialog = RechargeSuccessDialog(
                                    context,
                                    context.getString(R.string.payment_pay_success)
                                )
                                val balanceItem = it.balance
                                // The balance is rendered only when the result carries one.
                                balanceItem?.let { recommend -> successDialog.render(recommend) }

                                // When the page was opened with auto_back, confirming the success
                                // dialog finishes the host activity.
                                successDialog.clickListener = DialogInterface.OnClickListener { _, _ ->
                                    if (backWithAnim) {
                                        requireActivity().finish()
                                    }
                                }
                                successDialog.show()
                            }
                            if (it.code == 200) {
                                val skuId = it.skuId
                                reportPurchaseResult(skuId, null, true)
                                // Skipped when the sku is not in totalProductList. The price uses
                                // the same cents conversion as reportPurchaseResult.
                                totalProductList.find { it.skuId == skuId }?.let { product ->
                                    PurchaseTracker.trackPurchase(product.priceValue / 100F, product.currency, source)
                                }
                            }
                        }
                    } else if (status is Failure) {
                        // 9130 and 9131 are shown as a pending purchase
                        if (status.code == 9130 || status.code == 9131) {
                            requireContext().run {
                                this.toast(getString(R.string.google_dialog_text_error_pending))
                            }
                        } else {
                            requireContext().run {
                                this.toast(ErrorMessages.getErrorMessage(this, status.desc, status.code))
                            }
                        }
                        // Failures count down too, so the dialog closes once the last outstanding
                        // order has any result.
                        if (pendingCount.decrementAndGet() == 0) {
                            loadingDialog.dismiss()
                        }
                        viewModel.currentOrder?.let { reportPurchaseResult(it.skuId, status.code.toString(), true) }
                    }
                }
                .subscribe()
        )
        // Receives purchases that passed checkOrder. An empty list does nothing.
        disposables.add(
            viewModel.purchaseSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    if (result.isEmpty().not()) {
                        loadingDialog.message = getString(R.string.dialog_text_finish_purchase)
                        // Touches outside cannot dismiss the dialog while orders are being
                        // completed.
                        loadingDialog.setCanceledOnTouchOutside(false)
                        loadingDialog.show()
                        // pendingCount is incremented before each onNext, so the order is counted
                        // before its completion can be handled.
                        result.forEach { item ->
                            pendingCount.getAndIncrement()
                            viewModel.completeOrderSubject.onNext(
                                CompleteOrder(
                                    requireContext().packageName,
                                    item.skuId,
                                    item.purchaseToken,
                                    item.orderId,
                                    null
                                )
                            )
                        }
                    }
                }
                .subscribe()
        )
        // Passes activity configuration to the controller for the banner.
        disposables.add(
            viewModel.actOperationSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ actConfig ->
                    controller.setActBanner(actConfig)
                })
        )
    }

    /**
     * Ignores the click when there is no view or the current platform has no client. Otherwise it
     * checks the product on the clicked channel's platform.
     */
    private fun checkOrder(
        product: PaymentChannel,
        paymentItem: ProductItem,
        view: View?
    ) {
        if (view == null) return
        if (paymentClients[currPlatform] == null) return
        checkProductWithSku(paymentItem.product, product.platform)
    }

    private fun checkProductWithSku(
        preProduct: Product,
        currentChannel: String
    ) {
        // eventType is passed as read from the arguments, so it may be null.
        viewModel.checkProduct(currentChannel, preProduct, eventType)
    }

    /**
     * Purchase in progress. When it is null, reportPurchaseResult treats a result as a restored
     * purchase.
     */
    private var pendingPurchase: Product? = null

    /**
     * Only one client receives activity results: "huawei" if present, otherwise "google_huawei".
     * Other platforms are not forwarded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val value = paymentClients["huawei"]
            ?: paymentClients["google_huawei"]
        value?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Uses the same client choice as onActivityResult, with the fragment passed to it on each
        // resume.
        val value = paymentClients["huawei"]
            ?: paymentClients["google_huawei"]
        value?.onResume(this)
    }

    /**
     * Holds every subscription made in onViewCreated.
     */
    private val disposables = CompositeDisposable()
}
