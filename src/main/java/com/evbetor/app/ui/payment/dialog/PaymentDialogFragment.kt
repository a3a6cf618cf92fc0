/*
 * A full-width dialog anchored to the bottom of the screen that lets the user pick a payment
 * channel and product, or goes straight into a purchase when its arguments name a product and
 * channel. The fragment reads its settings from arguments, builds one payment client per enabled
 * platform and hands them to PaymentDialogViewModel. It then reacts on the main thread to the view
 * model's streams: channels and products fill the Epoxy list, a created order launches a platform
 * purchase or a payment payload, and client callbacks arriving through PaymentListener go back to
 * the view model for checking. Purchases awaiting the server's answer are counted in
 * pendingCompleteCount, so the loading dialog and the final dismissal wait for the last result.
 * currPlatform, products, selectedProduct and pendingPurchase are the shared state these handlers
 * read and update.
 */
package com.evbetor.app.ui.payment.dialog

import and.legendnovel.app.BuildConfig
import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.evbetor.app.BaseDialogFragment
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.view.LoadingDialog
import com.evbetor.app.view.RechargeSuccessDialog
import com.evbetor.app.widget.StatusLayoutObserver
import com.evbetor.app.ui.payment.dialog.PaymentDialogEvents as SensorsEvents
import databinding.DialogFragmentPaymentLayoutBinding
import errors.ErrorMessages
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger
import app.bookstore.model.PaymentChannel
import app.bookstore.model.ProductInfo
import payment.model.SkuItem
import app.platform.PlatformFactory
import navigation.Navigator
import order.CompleteOrder
import payment.model.ConsumeResult
import payment.model.PurchaseInfo
import payment.model.PurchaseResult
import resource.Empty
import resource.Failure
import resource.Loading
import resource.Success
import tracking.PurchaseTracker

/**
 * Hosts the payment flow and also receives the purchase callbacks of every payment client, because
 * paymentClients is created with this fragment as the listener.
 */
class PaymentDialogFragment : BaseDialogFragment<DialogFragmentPaymentLayoutBinding>(), PaymentListener {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentPaymentLayoutBinding {
        // Inflated with attachToRoot false, because the dialog fragment attaches the returned view
        // itself.
        return DialogFragmentPaymentLayoutBinding.bind(inflater.inflate(R.layout.dialog_fragment_payment_layout, container, false))
    }

    /**
     * Platform key of the channel in use, also used to look up paymentClients. It is set to
     * platforms[0] in onViewCreated and later overwritten by the channel and switch streams, so it
     * must not be read before onViewCreated.
     */
    lateinit var currPlatform: String
    /**
     * Set by actionReceiver, then consumed and reset in onResume.
     */
    var pendingDismiss = false
    lateinit var controller: PaymentDialogController
    /**
     * Channel list last delivered by paymentChannels. It is replaced wholesale on each non-empty
     * emission and read when the product list decides whether to start a purchase directly.
     */
    internal val products = arrayListOf<PaymentChannel>()
    /**
     * Channel whose paymentType and subType are sent with createOrder; when this is null, empty
     * strings are sent instead.
     */
    private var selectedProduct: PaymentChannel? = null
    private lateinit var mStateHelper: StatusLayoutObserver
    /**
     * Every product received from productList, appended on each successful emission; lookups by
     * skuId for tracking take the first match.
     */
    private val totalProductList by lazy { arrayListOf<ProductInfo>() }

    // Google Play is dropped when Play services are unavailable and other platforms exist.
    private val platforms by lazy {
        val value = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            requireContext()
        )
        // With exactly one configured platform it is kept even if Play services are missing.
        // onViewCreated reads platforms[0], so the configured list must not be empty.
        val platformList = BuildConfig.PLATFORMS.toMutableList()
        if (platformList.size != 1 && value != ConnectionResult.SUCCESS) {
            platformList.remove("googleplay")
        }
        platformList
    }

    /**
     * The only argument without a fallback. Null is passed on to the view model and to tracking,
     * where callers substitute an empty string or "0".
     */
    private val source by lazy { arguments?.getString("source") }

    private val sourcePage by lazy { arguments?.getString("source_page") ?: ""}

    private val skuId   by lazy { arguments?.getString("sku_id") ?: ""}

    private val paymentChannel  by lazy { arguments?.getString("payment_channel") ?: ""}

    private val paymentType by lazy { arguments?.getString("payment_type") ?: ""}

    /**
     * newInstance always stores an int, so the fallback of 1 only matters when the fragment is
     * created without these arguments.
     */
    private val orderType  by lazy { arguments?.getInt("order_type", 1) ?: 1}

    private val price  by lazy { arguments?.getString("price") ?: ""}
    /**
     * getString returns null for a stored null, so a null currencyCode passed to newInstance also
     * becomes USD.
     */
    private val currencyCode  by lazy { arguments?.getString("currency_code") ?: "USD"}

    private val eventId  by lazy { arguments?.getString("event_id")}

    private val eventType   by lazy { arguments?.getString("event_type")}

    /**
     * When true, onViewCreated gives the background an accent colour instead of a transparent one.
     */
    private val jumpActivity   by lazy { arguments?.getBoolean("jump_activity") ?: false}

    /**
     * Shown only while the switchChannel stream reports Loading.
     */
    private val paymentLoadingDialog by lazy {
        PaymentLoadingDialog(requireContext())
    }
    /**
     * Built on first access, which is the view model factory below. Each client is added as a
     * lifecycle observer so it follows this fragment's lifecycle. The map is looked up by
     * currPlatform, response.platform and the huawei and google_huawei keys.
     */
    private val paymentClients by lazy {
        val paymentClients = PlatformFactory.createPaymentPlatforms(requireContext(), this, platforms)
        for (client in paymentClients.values) {
            lifecycle.addObserver(client)
        }
        paymentClients
    }
    /**
     * The factory only runs when no PaymentDialogViewModel exists yet for this fragment; otherwise
     * the retained instance is returned and the values passed here are not used.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            PaymentDialogViewModelFactory(
                paymentClients,
                this.source,
                platforms,
                this.skuId,
                this.orderType,
                this.price,
                this.currencyCode
            )
        ).get(PaymentDialogViewModel::class.java)
    }
    /** A web page asked the app to refresh: the next resume refreshes the balance and closes. */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            pendingDismiss = true
        }
    }

    /**
     * Starts server-side order creation, whose result comes back through subscribePaymentOrder; a
     * null skuId only shows a failure toast. startPurchase passes the skuId argument, which
     * defaults to an empty string rather than null. The loading dialog shown here is dismissed
     * when that stream reports a Success with data or a Failure.
     */
    fun createOrder(skuId: String?, platform: String) {
        if (skuId == null) {
            ToastUtil.show(requireContext(),getString(R.string.text_create_order_failed))
        } else {
            val source = this.source
            PurchaseTracker.trackInitiateCheckout(source?:"")
            loadingDialog.message = getString(R.string.dialog_text_creating_order)
            loadingDialog.show()
            viewModel.createOrder(skuId, platform, selectedProduct?.paymentType?: "",selectedProduct?.subType?:"")
        }
    }

    /**
     * Entry point for a direct purchase. It swaps the product page for the purchase overlay and
     * creates the order for the skuId argument, not for skuDetail. It then stores skuDetail as
     * pendingPurchase, so finishPurchase tracks an order-level result. The visible overlay is what
     * later makes PurchasingComplete close the dialog.
     */
    fun startPurchase(skuDetail: ProductInfo?, item: SkuItem?) {
        binding!!.productPageState.visibility = View.GONE
        binding!!.flLoadingPurchase.visibility = View.VISIBLE
        createOrder(skuId,currPlatform)
        pendingPurchase = skuDetail
        reportProductView()
    }

    /**
     * Shared by order creation, purchasing and purchase completion; each step sets its own message
     * before showing it.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }


    /**
     * Number of completed purchases sent to the server whose results have not come back yet. The
     * final loading dismissal and closing happen when a result brings it to zero.
     */
    private val pendingCompleteCount = AtomicInteger(0)
    /**
     * Purchases handed to completeOrder. finishPurchase removes an entry when it reports the
     * result for that purchase's skuId.
     */
    private val pendingPurchases = arrayListOf<PurchaseInfo>()

    /**
     * Product chosen for a direct purchase. While it is non-null, finishPurchase switches to
     * order-level tracking and then clears it.
     */
    internal var pendingPurchase: ProductInfo? = null

    /**
     * Shows an error alert and reports the purchase as failed. It returns at once if the fragment
     * is not added, because requireContext would throw.
     */
    private fun showPurchaseError(
        source: String?,
        purchaseToken: String?,
        errorMessage: String?
    ) {
        if (!isAdded) return
        loadingDialog.dismiss()
        val msg = errorMessage ?: getString(R.string.dialog_text_error_other)
        AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialog).apply {
            setMessage(msg)
            setPositiveButton(getString(R.string.confirm), null)
            setTitle(getString(R.string.dialog_title_error_purchase))
            create().show()
        }
        finishPurchase(source, purchaseToken, false)
    }

    /**
     * Reports a purchase result to tracking in one of two ways. Without pendingPurchase, the first
     * argument is matched against skuId in pendingPurchases and then in totalProductList. If
     * either lookup misses, nothing is tracked, though a pending entry that was found is still
     * removed. The price is priceCents / 100, so 499 gives 4.99, and the channel is huawei when
     * currPlatform contains that word, otherwise googleplay. With pendingPurchase set, only the
     * order result is tracked and the field is cleared.
     */
    private fun finishPurchase(purchaseToken: String?,source: String?, success: Boolean) {
        if (pendingPurchase == null) {
            val item = pendingPurchases.find { it.skuId == purchaseToken } ?: return
            pendingPurchases.remove(item)
            val product = totalProductList.find { it.skuId == purchaseToken } ?: return
            val channel = if (currPlatform.contains("huawei")) "huawei" else "googleplay"
            product.let {
                    SensorsEvents.trackPaymentResult(
                        it.coin,
                        (it.priceCents / 100f),
                        it.premium,
                        it.skuId,
                        success,
                        channel,
                        orderType.toString(),
                        sourcePage,
                        source
                    )
                }
        } else {
            SensorsEvents.trackOrderResult(source, success)
            pendingPurchase = null
        }
    }

    /**
     * Tracks a product click for pendingPurchase with a fixed "1" argument, and does nothing when
     * no direct purchase is pending.
     */
    internal fun reportProductView() {
            val it =pendingPurchase?: return
            SensorsEvents.trackPaymentProductClick(
                it.coin,
                it.priceCents / 100f,
                it.premium,
                it.skuId,
                "1",
                this.sourcePage,
                currPlatform,
                it.productType.toString(),
                this.eventType,
                this.source
            )
    }

    /**
     * Results go to the huawei client when one exists, and otherwise to the google_huawei client.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        paymentClients["huawei"]?.onActivityResult(requestCode, resultCode, data)
            ?: paymentClients["google_huawei"]?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Order matters here. currPlatform must be set before any handler or startPurchase reads it,
     * and the subscriptions come last so every emission finds the controller, state helper and
     * list already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsEvents.trackPaymentDialogShow(sourcePage, source, eventId, eventType)

        binding!!.layoutBackground.setBackgroundResource(if (jumpActivity) R.color.colorAccentDark else R.color.transparent)
        controller =
            PaymentDialogController().apply {
                setOnEpoxyItemClickedListener(PaymentDialogClickListener2(this@PaymentDialogFragment))
            }
        // With no item animator, list updates from setProducts and updateCurrentChannel are
        // redrawn without animation.
        binding!!.recyclerView.itemAnimator = null
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = controller.adapter
        binding!!.recyclerView.addItemDecoration(
            EpoxySpacingDecoration(18)
        )

        // Retry on the error state and a click on the background both go to
        // PaymentDialogClickListener, told apart by its second argument.
        mStateHelper =
            StatusLayoutObserver(binding!!.productPageState).apply {
                    setEmptyImageAndDesc(
                        R.drawable.img_page_error,
                        getString(R.string.state_list_empty)
                    )
                    showErrorWithRetry(
                        getString(R.string.state_empty_hint),
                        PaymentDialogClickListener(this@PaymentDialogFragment, 1)
                    )
                }
        // Registered once per view creation and removed in onDestroyView.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(
                actionReceiver,
                IntentFilter("elritix.intent.action.ACTION_H5_REFRESH")
            )
        binding!!.layoutBackground.setOnClickListener(
           PaymentDialogClickListener(this@PaymentDialogFragment, 0)
        )
        // Default platform; subscribeStatus overwrites it with the first channel's platform once
        // channels arrive.
        currPlatform = platforms[0]

        val d = subscribeUrlBack()
        // Each subscription handle is added to the inherited compositeDisposable, which holds them
        // for disposal.
        compositeDisposable.apply {
            add(d)
            add(subscribeStatus())
            add(subscribeProductList())
            add(subscribePaymentOrder())
            add(subscribeResult())
            add(subscribePurchaseComplete())
        }
    }

    /**
     * Follows channel switches: the switch loading dialog is shown during Loading and dismissed on
     * every other status. On Success the pair holds the platform key first and the channel code
     * second. selectedProduct becomes the stored channel with that code, or null if none matches.
     */
    private fun subscribeUrlBack(): Disposable {
        return viewModel.switchChannel
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result.status == Loading){
                    paymentLoadingDialog.show()
                } else {
                    paymentLoadingDialog.dismiss()
                }
                if (result.status == Success) {
                    result.data?.let { pair ->
                        currPlatform = pair.first
                        controller.updateCurrentChannel(pair.second)
                        selectedProduct = products.find{
                            it.code == pair.second
                        }
                    }
                }
            }
    }

    /**
     * Stores the channel list; an empty emission leaves the previous list and currPlatform
     * untouched.
     */
    private fun subscribeStatus(): Disposable {
        return viewModel.paymentChannels
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { products ->
                if (products.isNotEmpty()){
                    currPlatform =  products[0].platform
                    this.products.clear()
                    this.products.addAll(products)
                }
            }
    }

    /**
     * Chooses between showing the list and starting a purchase at once. With a blank skuId the
     * full list is shown. With a skuId, the product must be in the result, otherwise a toast
     * appears and the state view is left as it was. Then either a named channel or a single stored
     * channel decides: googleplay, huawei or paypal buys directly, a paymentType picks the channel
     * and starts an order, and anything else shows the list. For example, skuId "a" with a blank
     * paymentChannel and one stored paypal channel goes straight to startPurchase.
     */
    private fun subscribeProductList(): Disposable {
        return viewModel.productList
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                val status = result.status
                if (status == Loading) {
                    mStateHelper.showLoading()
                } else if (status == Success) {
                    val products = result.data
                    if (!products.isNullOrEmpty()) {
                        if (!skuId.isBlank()) {
                            val target = products.find { it.product.skuId == skuId }
                            if (target == null) {
                                ToastUtil.show(requireContext(),getString(R.string.payment_sku_not_support))
                                return@subscribe
                            }
                            totalProductList.addAll(products.map { it.product })
                            // A named channel takes precedence over the single-channel rule below.
                            if (!paymentChannel.isBlank()) {
                                if (paymentChannel in listOf("googleplay", "huawei", "paypal")) {
                                    startPurchase(target.product, products[0].sku)
                                    return@subscribe
                                }
                                // For any other channel, paymentType selects the stored channel.
                                // If none matches, selectedProduct is null and createOrder sends
                                // empty type strings.
                                if (!paymentType.isBlank()) {
                                    selectedProduct = this@PaymentDialogFragment.products.find {
                                        it.paymentType == paymentType
                                    }
                                    // No product details are passed, so pendingPurchase stays null
                                    // and no click is reported.
                                    startPurchase(null, null)
                                    return@subscribe
                                }
                                mStateHelper.showContent()
                                controller.setProducts(this@PaymentDialogFragment.products, products)
                                return@subscribe
                            }
                            // this.products holds whatever subscribeStatus last stored; with zero
                            // or several channels the list is shown instead.
                            if (this@PaymentDialogFragment.products.size == 1) {
                                if (this@PaymentDialogFragment.products[0].platform in listOf("googleplay", "huawei", "paypal")) {
                                    startPurchase(target.product, products[0].sku)
                                    return@subscribe
                                }
                                if (!paymentType.isBlank()) {
                                    selectedProduct = this@PaymentDialogFragment.products[0]
                                    startPurchase(null, null)
                                    return@subscribe
                                }
                                mStateHelper.showContent()
                                controller.setProducts(this@PaymentDialogFragment.products, products)
                                return@subscribe
                            }
                            mStateHelper.showContent()
                            controller.setProducts(this@PaymentDialogFragment.products, products)
                            return@subscribe
                        }
                        mStateHelper.showContent()
                        totalProductList.addAll(products.map { it.product })
                        controller.setProducts(
                            this@PaymentDialogFragment.products,
                            products
                        )
                    } else {
                        // An empty Success only toasts when a skuId was requested; the state view
                        // is not changed.
                        if (!skuId.isBlank()) ToastUtil.show(requireContext(),getString(R.string.payment_sku_not_support))
                    }
                } else if(status == Empty){
                    if (!skuId.isBlank()) ToastUtil.show(requireContext(),getString(R.string.payment_sku_not_support))
                    mStateHelper.showEmpty()
                } else if(status is Failure) {
                    val errorTips = ErrorMessages.getMessage(
                        requireContext(),
                        status.desc,
                        status.code
                    )
                    mStateHelper.setErrorDesc(errorTips)
                    mStateHelper.showError()
                }
            }
    }

    /**
     * Handles the order created by createOrder. For huawei and googleplay, the client starts the
     * purchase with the order's skuId and orderId, and the outcome returns through
     * onPurchaseUpdated. Any other platform opens the order payload with Navigator. If no client
     * exists for a huawei or googleplay platform, nothing is launched.
     */
    private fun subscribePaymentOrder(): Disposable {
        return viewModel.paymentOrder
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                val status = result.status
                if (status == Loading) {
                    loadingDialog.message = getString(R.string.dialog_text_purchasing)
                    loadingDialog.show()
                } else if (status == Success) {
                    result.data?.let {
                        loadingDialog.dismiss()
                        val myPaymentClient = paymentClients[currPlatform]
                        if (currPlatform == "huawei" || currPlatform == "googleplay") {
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
                } else if(status is Failure) {
                    loadingDialog.dismiss()
                    val errorTips = ErrorMessages.getMessage(
                        requireContext(),
                        status.desc,
                        status.code
                    )
                    ToastUtil.show(requireContext(),errorTips)
                }
            }
    }

    /**
     * Handles the server's answer for each completed purchase. When a client exists for the
     * platform, every answer, whatever its code, sets RESULT_OK on the host activity, broadcasts
     * the skuId and consumes the purchase. Only code 200 also reports success and tracks revenue,
     * using USD for a blank currency and "0" for a null source. Each such answer and each failure
     * lowers pendingCompleteCount, and only the one that reaches zero closes the loading dialog
     * and ends the flow.
     */
    private fun subscribeResult(): Disposable {
        return viewModel.purchaseResult
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                val status = result.status
                if (status == Loading) {
                    loadingDialog.message = getString(R.string.dialog_text_purchasing)
                    loadingDialog.show()
                } else if (status == Success) {
                    result.data?.let { response ->
                        val paymentClient = paymentClients[response.platform]
                        if (paymentClient != null) {
                            val message = response.message
                            val code = response.code
                            if ( code != 200){
                                ToastUtil.show(requireContext(),message)
                            }
                            requireActivity().setResult(Activity.RESULT_OK)
                            LocalBroadcastManager.getInstance(requireContext().applicationContext)
                                .sendBroadcast(
                                    Intent("elritix.intent.action.H5_PURCHASE_SUCCESS")
                                        .putExtra("sku", response.skuId)
                                )
                            paymentClient.consumePurchase(response.token, response.skuId)
                            if(code == 200){
                                finishPurchase(response.skuId,null,true)
                                totalProductList.find {value ->
                                    value.skuId == response.skuId
                                }?.let {  product ->
                                    val currency = if (product.currency.isBlank()) "USD" else product.currency
                                    val price = product.priceCents / 100f
                                    PurchaseTracker.trackPurchase(price, currency, source?:"0")
                                }
                            }
                            // Only the last outstanding result finishes the flow. For example, two
                            // purchases sent raise the count to 2; the first answer lowers it to 1
                            // and does nothing more, and the second reaches 0.
                            if (pendingCompleteCount.decrementAndGet() == 0) {
                                loadingDialog.dismiss()
                                LocalBroadcastManager.getInstance(requireContext())
                                    .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                                var notice = false
                                // A balance with an event shows RechargeSuccessDialog instead;
                                // both its button and its dismissal close this fragment.
                                response.balance?.let { recommend ->
                                    if (recommend.event != null){
                                        notice = true
                                        val context = requireContext()
                                        RechargeSuccessDialog(
                                            context,
                                            context.getString(R.string.payment_pay_success)
                                        ).apply {
                                            render(recommend)
                                            clickListener = DialogInterface.OnClickListener { _, _ -> this@PaymentDialogFragment.dismiss() }
                                            setOnDismissListener { this@PaymentDialogFragment.dismiss() }
                                            show()
                                        }
                                    }
                                }
                                // A 200 result's toast (a non-200 one was shown above) and the
                                // dismissal happen only when no recommendation dialog took over.
                                // That dialog's listener decides what follows.
                                if (!notice) {
                                    if (code == 200) ToastUtil.show(requireContext(),message)
                                    dismiss()
                                }
                            }
                        }
                    }
                } else if(status is Failure) {
                    val code = status.code
                    // These codes mean the payment is still pending.
                    if (code != 9130
                        && code != 9131
                    ) {
                        val errorTips = ErrorMessages.getMessage(
                            requireContext(),
                            status.desc,
                            code
                        )
                        ToastUtil.show(requireContext(),errorTips)
                    } else {
                        ToastUtil.show(requireContext(),getString(R.string.google_dialog_text_error_pending))
                    }
                    // Failures also count down pendingCompleteCount, but at zero they only dismiss
                    // the loading dialog, and the fragment stays open.
                    if (pendingCompleteCount.decrementAndGet() == 0) {
                        loadingDialog.dismiss()
                    }
                    // The failed order comes from the view model's last completed order. Its skuId
                    // drives finishPurchase, and the error code is passed as the second argument.
                    viewModel.lastCompleteOrder?.let { order ->
                        finishPurchase(
                            order.skuId,
                            code.toString(),
                            false
                        )
                    }
                }
            }
    }

    /**
     * Confirms purchases reported by the view model. Each one is counted, remembered in
     * pendingPurchases and pushed to completeOrder, whose answers arrive in subscribeResult. The
     * count rises before the push, so the result it triggers already finds the purchase included.
     * An outside touch cannot close the loading dialog from here on.
     */
    private fun subscribePurchaseComplete(): Disposable {
        return viewModel.pendingOrders.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { postPurchases ->
                if (postPurchases.isNotEmpty()) {
                    loadingDialog.message =
                        getString(R.string.dialog_text_finish_purchase)
                    loadingDialog.setCanceledOnTouchOutside(false)
                    loadingDialog.show()
                    postPurchases.forEach {
                        pendingCompleteCount.getAndIncrement()
                        pendingPurchases.add(it)
                        val pp = CompleteOrder(
                            requireContext().packageName,
                            it.skuId,
                            it.purchaseToken,
                            it.orderId,
                            null
                        )
                        viewModel.completeOrder.onNext(
                           pp
                        )
                    }
                }
            }
    }

    /**
     * Each resume applies full screen width and bottom gravity to the dialog window again, and
     * passes the resume to the huawei or google_huawei client.
     */
    override fun onResume() {
        super.onResume()
        val huaweiPay =
            paymentClients["huawei"]
                ?: paymentClients["google_huawei"]
        huaweiPay?.onResume(this)
        val width = requireContext().resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // The balance refresh is requested before dismiss, and the flag is reset so later resumes
        // do not close the dialog again.
        if (pendingDismiss) {
            viewModel.refreshBalance()
            dismiss()
            pendingDismiss = false
        }
    }

    override fun onDestroyView() {
        // Unregistering before super runs, while requireContext still works, balances the
        // registration made in onViewCreated.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(actionReceiver)
        super.onDestroyView()
    }

    override fun onPurchaseError(consumeResult: ConsumeResult) {
    }

    /**
     * Routes client callbacks. A completed purchasing step asks the view model to check that sku,
     * cancellations are ignored, an owned product refreshes the list, and any other status shows
     * an error.
     */
    override fun onPurchaseUpdated(purchaseResult: PurchaseResult) {
        val message = purchaseResult.purchaseInfo
        when (purchaseResult.status) {
            // A finished purchase goes to the server to be checked.
            ActionStatus.PurchaseSkuCompleted, ActionStatus.SUCCESS -> {
                message?.let {
                    viewModel.checkPurchases.onNext(listOf(it))
                }
            }
            ActionStatus.PurchasingComplete -> {
                if (!isAdded) return
                // An empty skuId skips the check; the platform name comes from the current client
                // and falls back to googleplay.
                if (purchaseResult.skuId.isNotEmpty()) {
                    val paymentPlatform = paymentClients[currPlatform]?.platform ?: "googleplay"
                    viewModel.checkPurchase(purchaseResult.skuId, paymentPlatform)
                }
                pendingPurchase = null
                // The overlay is only visible after startPurchase, so only direct purchases close
                // the dialog here.
                if (binding!!.flLoadingPurchase.visibility == View.VISIBLE) {
                    dismiss()
                }
            }
            ActionStatus.PurchaseFailedCancelled, ActionStatus.USER_CANCEL -> {}
            ActionStatus.PurchaseFailOwnershipAlreadyExit, ActionStatus.PRODUCT_OWNED -> {
                android.widget.Toast.makeText(requireContext(),
                    getString(R.string.payment_owned),android.widget.Toast.LENGTH_SHORT).show()
                viewModel.refreshProducts()
            }
            else -> {
                showPurchaseError(
                    purchaseResult.skuId,
                    purchaseResult.errorCode,
                    purchaseResult.errorMsg
                )
            }
        }
    }

    override fun onPurchasesRestored(purchases: List<PurchaseInfo>, isRestoreCall: Boolean) {
    }

    override fun onSkuDetailsLoaded(products: List<PurchaseInfo>) {
    }

    /**
     * Besides closing the dialog, this finishes the host activity when it is
     * PaymentDialogActivity, so dismissing also ends that screen.
     */
    override fun dismiss() {
        super.dismiss()
        if (!(requireActivity() is PaymentDialogActivity)) {
            return
        }
        requireActivity().finish()
    }


    companion object {
        /**
         * The dialog for one product (skuId) or for the whole list (blank skuId). A channel, or a
         * channel and payment type, starts the purchase at once. orderType defaults to 1.
         */
        @JvmStatic
        fun newInstance(
            skuId: String?, source: String?, paymentChannel: String?, paymentType: String?, orderType: Int?,
            price: String?, currencyCode: String?, sourcePage: String?, eventId: String?, eventType: String?,
            jumpActivity: Boolean
        ): PaymentDialogFragment = PaymentDialogFragment().apply {
            // These keys must match the lazy readers above; a null orderType is stored as 1.
            arguments = Bundle().apply {
                putString("sku_id", skuId)
                putString("source", source)
                putString("payment_channel", paymentChannel)
                putString("payment_type", paymentType)
                putInt("order_type", orderType ?: 1)
                putString("price", price)
                putString("currency_code", currencyCode)
                putString("source_page", sourcePage)
                putString("event_id", eventId)
                putString("event_type", eventType)
                putBoolean("jump_activity", jumpActivity)
            }
        }
    }
}
