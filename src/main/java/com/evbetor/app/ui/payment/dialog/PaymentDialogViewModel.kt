package com.evbetor.app.ui.payment.dialog

import androidx.lifecycle.ViewModel
import billing.PaymentClient
import com.evbetor.app.injection.AppInjector
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.PaymentChannel
import app.bookstore.model.ProductInfo
import purchase.CompleteOrder
import resource.LoadResult
import resource.LoadingState
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class PaymentDialogViewModel(
    private val paymentClients: MutableMap<String, PaymentClient>,
    private val userId: String?,
    private val platforms: List<String>,
    private val skuId: String,
    private val quantity: Int,
    private val price: String,
    private val currencyCode: String,
) : ViewModel() {

    var paymentInfo: CompleteOrder? = null

    var productListDisposable: AtomicReference<*>? = null

    var channelsObserver: ConsumerSingleObserver<*>? = null

    private val disposables = CompositeDisposable()

    private val paymentRepository = AppInjector.createUserRepository()

    private val userRepository = AppInjector.createAccountRepository()

    val channelsSubject: PublishSubject<LoadResult<List<PaymentChannel>>> = PublishSubject.create()

    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()

    val purchaseSubject: BehaviorSubject<Triple<String, String, String>> = BehaviorSubject.create()

    val orderCompleteSubject: BehaviorSubject<String> = BehaviorSubject.create()

    val dialogSubject: PublishSubject<String> = PublishSubject.create()

    val orderSubject: BehaviorSubject<LoadResult<CompleteOrder>> = BehaviorSubject.create()

    val completeSubject: BehaviorSubject<LoadResult<CompleteOrder>> = BehaviorSubject.create()

    val productListSubject: BehaviorSubject<LoadResult<List<ProductInfo>>> = BehaviorSubject.create()

    /**
     * Channels are requested first. Then the purchase and order-complete pipelines subscribe, and
     * both replay the latest value already emitted to their BehaviorSubject.
     */
    init {
        requestPaymentChannelsAndPayList()
        purchaseAction()
        completeOrderAction()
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

    fun fetchProductListByChannel(channelCode: String, channelName: String) {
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
            .doOnError { productListSubject.onNext(LoadResult(LoadingState.ERROR, null)) }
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
            val subscribe = client.connect()
                .doOnNext { fetchProductInfo(client, channelCode, channelName) }
                .subscribe()
            disposables.add(subscribe)
        }
    }

    private fun fetchProductInfo(paymentClient: PaymentClient, channel: String, channelName: String) {
        // The product is re-emitted as a one-item list on every connect() emission.
        val productInfo = paymentRepository.getProductInfo(skuId, channel)
            .flatMapObservable { product -> paymentClient.connect().map { product } }
            .map { product -> LoadResult(LoadingState.SUCCESS, listOf(product)) }
            .doOnNext { result -> productListSubject.onNext(result) }
            .subscribe()
        disposables.add(productInfo)
    }

    fun createOrder(
        productId: String,
        channel: String,
        paymentType: String,
        countryCode: String,
    ) {
        // Quantity is fixed at 1. Errors are turned into an ERROR result, so loading is always
        // switched off and orderSubject always gets a value.
        val disposable = paymentRepository.createOrder(
            productId,
            channel,
            1,
            userId,
            paymentType,
            countryCode,
        ).map { order -> LoadResult(LoadingState.SUCCESS, order) }
            .onErrorReturn { LoadResult<CompleteOrder>(LoadingState.ERROR, null) }
            .doOnSuccess { result ->
                loadingSubject.onNext(false)
                orderSubject.onNext(result)
            }
            .subscribe()
        disposables.add(disposable)
    }

    private fun fetchProductInfoByChannel(channelCode: String, channelName: String) {
        val productInfo = paymentRepository.getProductInfo(skuId, channelCode)
            .map { product -> listOf(product) }
            .map { products -> LoadResult(LoadingState.SUCCESS, products) }
            .doOnError { productListSubject.onNext(LoadResult(LoadingState.ERROR, null)) }
            .doOnSuccess { result -> productListSubject.onNext(result) }
            .subscribe()
        disposables.add(productInfo)
    }

    fun purchase(
        skuId: String,
        channel: String,
    ) {
        // This runs on the io scheduler. A channel with no client does nothing, and skuId here is
        // the parameter, not the constructor value.
        Completable.fromAction { paymentClients[channel]?.purchase(skuId) }
            .subscribeOn(Schedulers.io())
            .subscribe()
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
        val disposable = paymentRepository.getPaymentChannels(channel, "dialog")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { channels ->
                channelsSubject.onNext(LoadResult(LoadingState.SUCCESS, channels))
            }
            .doOnError { channelsSubject.onNext(LoadResult(LoadingState.ERROR, null)) }
            .subscribe()
        channelsObserver = disposable as ConsumerSingleObserver<*>
        disposables.add(disposable)
    }

    fun restoreBills() {
        // Restore runs on every connect() emission of every registered client.
        paymentClients.forEach { (_, client) ->
            val subscribe = client.connect()
                .doOnNext { client.restore() }
                .subscribe()
            disposables.add(subscribe)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added to the composite.
        disposables.clear()
    }
}
