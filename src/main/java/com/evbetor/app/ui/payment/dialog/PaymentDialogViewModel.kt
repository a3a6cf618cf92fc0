package com.evbetor.app.ui.payment.dialog

import androidx.lifecycle.ViewModel
import app.bookstore.model.CreateOrderResult
import app.bookstore.model.DialogRecommendResult
import app.bookstore.model.ProductItem
import billing.PaymentClient
import com.elritix.common.transform.ExceptionTransform
import com.elritix.domain.model.DialogRecommend
import com.evbetor.app.injection.AppInjector
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.PaymentChannel
import app.bookstore.model.ProductInfo
import order.CompleteOrder
import payment.model.PaymentResult
import payment.model.PurchaseInfo
import resource.EmptyState
import resource.ErrorState
import resource.LoadResult
import resource.LoadingState
import resource.SuccessState
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * The bottom payment dialog: the channels the dialog may use, the products of the chosen channel
 * (only skuId when the caller asked for one product), the order, and the server's check of each
 * finished store purchase. A store channel waits for its payment client to be ready.
 */
class PaymentDialogViewModel(
    private val paymentClients: Map<String, PaymentClient>,
    private val source: String?,
    private val platforms: List<String>,
    private val skuId: String,
    private val orderType: Int,
    private val price: String,
    private val currencyCode: String,
) : ViewModel() {

    var paymentInfo: CompleteOrder? = null

    var productListDisposable: AtomicReference<*>? = null

    var channelsObserver: ConsumerSingleObserver<*>? = null

    val disposables = CompositeDisposable()

    val paymentRepository = AppInjector.createUserRepository()

    private val userRepository = AppInjector.createAccountRepository()

    val channelsSubject: PublishSubject<LoadResult<List<PaymentChannel>>> = PublishSubject.create()

    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()

    val purchaseSubject: BehaviorSubject<Triple<String, String, String>> = BehaviorSubject.create()

    val orderCompleteSubject: BehaviorSubject<String> = BehaviorSubject.create()

    val dialogSubject: PublishSubject<String> = PublishSubject.create()

    val orderSubject: BehaviorSubject<LoadResult<CreateOrderResult>> = BehaviorSubject.create()

    val completeSubject: BehaviorSubject<LoadResult<CompleteOrder>> = BehaviorSubject.create()

    val productListSubject: BehaviorSubject<LoadResult<List<ProductInfo>>> = BehaviorSubject.create()

    val paymentChannels: BehaviorSubject<List<PaymentChannel>> = BehaviorSubject.create()
    /** A channel's products are loading; on success the (platform, channel code) now shown. */
    val switchChannel: PublishSubject<LoadResult<Pair<String, String>>> = PublishSubject.create()
    val productList: BehaviorSubject<LoadResult<List<ProductItem>>> = BehaviorSubject.create()
    val paymentOrder: PublishSubject<LoadResult<CreateOrderResult>> = PublishSubject.create()
    val purchaseResult: PublishSubject<LoadResult<PaymentResult>> = PublishSubject.create()
    /** Store purchases to have checked by the server. */
    val pendingOrders: PublishSubject<List<PurchaseInfo>> = PublishSubject.create()
    val completeOrder: PublishSubject<CompleteOrder> = PublishSubject.create()
    val checkPurchases: PublishSubject<List<PurchaseInfo>> = PublishSubject.create()

    var lastCompleteOrder: CompleteOrder? = null
    var currentOrder: CreateOrderResult? = null
    var requestDisposable: Disposable? = null
    private var currentChannel: PaymentChannel? = null

    /**
     * Channels are requested first. Then the purchase and order-complete pipelines subscribe, and
     * both replay the latest value already emitted to their BehaviorSubject. The channels and the
     * channel's products reach the dialog through paymentChannels, switchChannel and productList.
     */
    init {
        disposables.add(channelsSubject.subscribe { showChannels(it) })
        disposables.add(productListSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { showProducts(it) })
        productList.onNext(LoadResult(LoadingState, null))
        requestPaymentChannelsAndPayList()
        requestDisposable = channelsObserver
        purchaseAction()
        completeOrderAction()
        disposables.add(checkPurchases.subscribe { pendingOrders.onNext(it) })
        disposables.add(
            completeOrder
                .observeOn(Schedulers.io())
                .doOnNext { lastCompleteOrder = it }
                .concatMapSingle { verify(it) }
                .subscribe { purchaseResult.onNext(it) }
        )
    }

    private fun purchaseAction() {
        // Each triple is (productId, channel, paymentType). Loading is shown on the io thread
        // before the order request starts.
        val disposable = purchaseSubject
            .observeOn(Schedulers.io())
            .doOnNext { loadingSubject.onNext(true) }
            .doOnNext { (productId, channel, paymentType) ->
                createOrder(productId, channel, paymentType, Locale.getDefault().country)
            }
            .subscribe()
        disposables.add(disposable)
    }

    private fun completeOrderAction() {
        // The emitted string is ignored. The result carries whatever paymentInfo holds at that
        // moment, which may be null.
        val disposable = orderCompleteSubject
            .map { LoadResult(LoadingState.SUCCESS, paymentInfo) }
            .doOnNext { result -> completeSubject.onNext(result) }
            .subscribe()
        disposables.add(disposable)
    }

    private fun verify(order: CompleteOrder): Single<LoadResult<PaymentResult>> =
        paymentRepository.completeGooglePlay(order.packageName, order.skuId, order.token, order.orderId, currentOrder?.channel)
            .map<LoadResult<PaymentResult>> { response ->
                LoadResult(
                    SuccessState,
                    PaymentResult(
                        platform = "googleplay", code = response.code, message = response.desc, token = order.token,
                        skuId = order.skuId, orderId = response.orderId,
                        balance = DialogRecommend(result = DialogRecommendResult(response.desc, response.desc))
                    )
                )
            }
            .onErrorReturn {
                val error = ExceptionTransform.toResolvedError(it)
                LoadResult(ErrorState(error.code, error.desc), null)
            }

    private fun error(e: Throwable): ErrorState =
        ExceptionTransform.toResolvedError(e).let { ErrorState(it.code, it.desc) }

    /** The channels as loaded: the dialog's list, then the products of the default (or first) one. */
    private fun showChannels(result: LoadResult<List<PaymentChannel>>) {
        val state = result.state
        if (state is ErrorState) productList.onNext(LoadResult(state, null))
        val channels = result.data ?: return
        paymentChannels.onNext(channels)
        val first = channels.firstOrNull { it.isDefault } ?: channels.firstOrNull()
        if (first == null) productList.onNext(LoadResult(EmptyState, null))
        else fetchProductListByChannel(first.code, first.name)
    }

    /** A channel's products as loaded, as the dialog's items, with the channel they belong to. */
    private fun showProducts(result: LoadResult<List<ProductInfo>>) {
        val state = result.state
        val channelCode = currentChannel?.code ?: ""
        val platform = currentChannel?.platform ?: channelCode
        if (state == LoadingState) {
            switchChannel.onNext(LoadResult(LoadingState, null))
            productList.onNext(LoadResult(LoadingState, null))
        } else if (state is ErrorState) {
            switchChannel.onNext(LoadResult(state, null))
            productList.onNext(LoadResult(state, null))
        } else {
            val list = result.data.orEmpty().map { ProductItem(it) }
            switchChannel.onNext(LoadResult(SuccessState, Pair(platform, channelCode)))
            productList.onNext(LoadResult(if (list.isEmpty()) EmptyState else SuccessState, list))
        }
    }

    /** Loads the channels again, then the products of the first one. */
    fun refresh() {
        productList.onNext(LoadResult(LoadingState, null))
        requestPaymentChannelsAndPayList()
        requestDisposable = channelsObserver
    }

    fun fetchProductListByChannel(channelCode: String, channelName: String) {
        currentChannel = paymentChannels.value?.firstOrNull { it.code == channelCode }
        // Only the newest channel's request stays; an older answer would show the wrong channel.
        (productListDisposable as Disposable?)?.let { disposables.remove(it) }
        productListSubject.onNext(LoadResult(LoadingState.LOADING, null))
        // Google Play and Huawei go through their PaymentClient. Other channels fetch the single
        // skuId product when one is set, or else the full list.
        if (channelCode == "googleplay" || channelCode == "huawei") {
            getProductList(channelCode, channelName)
            return
        }
        if (skuId.isNotBlank()) {
            fetchProductInfoByChannel(channelCode, channelName)
            return
        }
        // At this point skuId is blank, so source is always "dialog".
        val source = if (skuId.isNotBlank()) "app" else "dialog"
        val disposable = paymentRepository.getProductList(channelCode, source)
            .map { products -> products.toList() }
            .map { products -> LoadResult(LoadingState.SUCCESS, products) }
            .doOnError { productListSubject.onNext(LoadResult(error(it), null)) }
            .doOnSuccess { result -> productListSubject.onNext(result) }
            .subscribe()
        productListDisposable = disposable as AtomicReference<*>
        disposables.add(disposable)
    }

    private fun getProductList(channelCode: String, channelName: String) {
        paymentClients[channelCode].toString()
        // A channel with no registered client makes no request, so productListSubject stays at
        // LOADING.
        paymentClients[channelCode]?.let { client ->
            val subscribe = client.ready()
                .take(1)
                .doOnNext { fetchProductInfo(client, channelCode, channelName) }
                .subscribe()
            if (!subscribe.isDisposed) productListDisposable = subscribe as AtomicReference<*>
            disposables.add(subscribe)
        }
    }

    private fun fetchProductInfo(paymentClient: PaymentClient, channel: String, channelName: String) {
        // The skuId product as a one-item list, or the channel's list when no sku was asked for;
        // it is emitted once the client is connected.
        val products = if (skuId.isNotBlank()) paymentRepository.getProductInfo(skuId, channel).map { listOf(it) }
        else paymentRepository.getProductList(channel, "dialog")
        val productInfo = products
            .flatMapObservable { product -> paymentClient.ready().take(1).map { product } }
            .map { product -> LoadResult(LoadingState.SUCCESS, product) }
            .doOnError { productListSubject.onNext(LoadResult(error(it), null)) }
            .doOnNext { result -> productListSubject.onNext(result) }
            .subscribe()
        productListDisposable = productInfo as AtomicReference<*>
        disposables.add(productInfo)
    }

    /** Loads the products of the channel shown again (after a purchase turned out owned). */
    fun refreshProducts() {
        val channel = currentChannel ?: return refresh()
        fetchProductListByChannel(channel.code, channel.name)
    }

    /**
     * Creates the server order for productId on the channel of this platform (channel); the
     * request names the device's country.
     */
    fun createOrder(
        productId: String,
        channel: String,
        paymentType: String,
        countryCode: String,
    ) {
        val payChannel = currentChannel?.takeIf { it.platform == channel }
            ?: paymentChannels.value?.firstOrNull { it.platform == channel }
        paymentOrder.onNext(LoadResult(LoadingState, null))
        // Errors are turned into an ERROR result, so loading is always switched off and
        // orderSubject always gets a value.
        val disposable = paymentRepository.createOrder(
            productId,
            payChannel?.code ?: channel,
            payChannel?.id ?: 0,
            source,
            paymentType.ifEmpty { payChannel?.paymentType ?: "" },
            Locale.getDefault().country, null, null
        ).map { order -> LoadResult(LoadingState.SUCCESS, order) }
            .onErrorReturn { LoadResult<CreateOrderResult>(error(it), null) }
            .doOnSuccess { result ->
                loadingSubject.onNext(false)
                orderSubject.onNext(result)
                currentOrder = result.data ?: currentOrder
                paymentOrder.onNext(result)
            }
            .subscribe()
        disposables.add(disposable)
    }

    private fun fetchProductInfoByChannel(channelCode: String, channelName: String) {
        val productInfo = paymentRepository.getProductInfo(skuId, channelCode)
            .map { product -> listOf(product) }
            .map { products -> LoadResult(LoadingState.SUCCESS, products) }
            .doOnError { productListSubject.onNext(LoadResult(error(it), null)) }
            .doOnSuccess { result -> productListSubject.onNext(result) }
            .subscribe()
        productListDisposable = productInfo as AtomicReference<*>
        disposables.add(productInfo)
    }

    fun purchase(
        skuId: String,
        channel: String,
    ) {
        // skuId here is the parameter, not the constructor value. The store's purchase needs the
        // server's order and the dialog's screen, so this asks for the order (purchaseAction); the
        // dialog starts the store's flow when paymentOrder answers it.
        purchaseSubject.onNext(Triple(skuId, channel, ""))
    }

    fun requestPaymentChannelsAndPayList() {
        channelsSubject.onNext(LoadResult(LoadingState.LOADING, null))
        // Removing the previous request from the composite disposes it, so repeated calls leave
        // only one channel request running.
        channelsObserver?.let { disposables.remove(it) }

        // 1: Google Play only, 2: Huawei only, 0: all channels
        var channel = 0

        // Only a single-platform list narrows the request. An empty list or several platforms ask
        // for all channels (0).
        if (platforms.size == 1) {
            if (platforms.contains("googleplay")) {
                channel = 1
            } else if (platforms.contains("huawei")) {
                channel = 2
            }
        }

        // Results are delivered on the main thread.
        val disposable = paymentRepository.getPaymentChannelsPayList(channel, "dialog")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { channels ->
                channelsSubject.onNext(LoadResult(LoadingState.SUCCESS, channels))
            }
            .doOnError { channelsSubject.onNext(LoadResult(error(it), null)) }
            .subscribe()
        channelsObserver = disposable as ConsumerSingleObserver<*>
        disposables.add(disposable)
    }

    fun restoreBills() {
        // Restore runs once each registered client is connected.
        paymentClients.forEach { (_, client) ->
            val subscribe = client.ready()
                .take(1)
                .doOnNext { client.restore() }
                .subscribe()
            disposables.add(subscribe)
        }
    }

    /** The store finished the purchase of sku: its local order is done with. */
    fun checkPurchase(sku: String, platform: String) {
        disposables.add(
            Completable.fromAction(app.framework.common.ui.reader_group.payment.ChannelActionRunnable(this, sku, platform, 2))
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    /** Refreshes the balance kept for the user. */
    fun refreshBalance() {
        disposables.add(userRepository.updateUserBalance().subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added to the composite.
        disposables.clear()
    }
}
