package com.evbetor.app.ui.payment

import androidx.lifecycle.ViewModel
import app.bookstore.model.ActOperationList
import app.bookstore.model.CreateOrderResult
import app.bookstore.model.DialogRecommendResult
import app.bookstore.model.PaymentChannel
import app.bookstore.model.ProductInfo
import app.bookstore.model.ProductItem
import billing.PaymentClient
import com.elritix.common.transform.ExceptionTransform
import com.elritix.domain.model.DialogRecommend
import com.evbetor.app.injection.AppInjector
import com.elritix.data.PurchaseDataRepository
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import order.CompleteOrder
import payment.model.PaymentResult
import payment.model.PurchaseInfo
import state.ErrorState
import state.LoadResult
import state.LoadingState
import state.SuccessState
import java.util.ArrayList
import java.util.Locale
import java.util.Objects

/**
 * Loads payment channels and their products, creates orders and has the server check finished
 * store purchases. "googleplay" and "huawei" wait for their payment client to be ready; every
 * channel's products come from the server. The steps run through PaymentActionAdapter and
 * PaymentCallbackAdapter, each told apart by its code.
 */
@Suppress("UNCHECKED_CAST")
class PaymentViewModel(
    val source: String?,
    val platforms: List<*>,
    val paymentClients: Map<String, PaymentClient>
) : ViewModel() {
    val disposables = CompositeDisposable()

    /**
     * Declared above init, so it is already set when init calls requestPaymentChannels. Moving it
     * below init would leave it null there.
     */
    val repository: PurchaseDataRepository = AppInjector.createUserRepository()
    private val userRepository = AppInjector.createAccountRepository()

    /** The channel list's loading state. */
    val stateSubject = BehaviorSubject.create<LoadResult<*>>()
    val paymentChannelsSubject = BehaviorSubject.create<List<PaymentChannel>>()
    /** The order created for a product, to be paid. */
    val channelSubject = PublishSubject.create<LoadResult<CreateOrderResult>>()
    val productSubject = PublishSubject.create<LoadResult<List<ProductItem>>>()
    /** Store purchases for the server to check, one at a time; completeOrderSubject is its other name. */
    val orderSubject = PublishSubject.create<CompleteOrder>()
    /** The server's answer to each finished store purchase. */
    val completeSubject = PublishSubject.create<LoadResult<PaymentResult>>()
    /** Store purchases to finish: bought now, or found unfinished by a restore. */
    val purchaseSubject = PublishSubject.create<List<PurchaseInfo>>()
    /** Store purchases handed in to be finished, before their tokens are kept with their orders. */
    val restoreSubject = PublishSubject.create<List<PurchaseInfo>>()
    val completeOrderSubject: PublishSubject<CompleteOrder> get() = orderSubject
    /** Loading of a channel's products; on success the (platform, channel code) now shown. */
    val actionSubject = PublishSubject.create<LoadResult<Pair<String, String>>>()
    val actOperationSubject = BehaviorSubject.create<ActOperationList>()

    /** The store purchase the server checked last. */
    var stateHolder: CompleteOrder? = null

    var pendingRequest: Disposable? = null

    /** The products of the channel shown. */
    var productItems: ArrayList<*>? = null

    var channelsSubscription: LambdaSubscriber<*>? = null

    var currentOrder: CreateOrderResult? = null

    init {
        val benefitsRepository = AppInjector.createBookStore()
        // Channel loading starts as soon as the ViewModel is constructed, before the subscriptions
        // below are added.
        requestPaymentChannels(false)

        // Each purchase's store token is kept with its order, then the purchases go on to be
        // finished.
        disposables.add(
            restoreSubject.observeOn(Schedulers.io())
                .doOnNext(
                    PaymentActionAdapter(
                        23
                    ) { purchases ->
                        (purchases as List<PurchaseInfo>).forEach {
                            repository.savePurchaseToken(it.skuId, it.channel, it.purchaseToken)
                        }
                    }
                )
                .doOnNext(
                    PaymentActionAdapter(
                        24
                    ) { purchases -> purchaseSubject.onNext(purchases as List<PurchaseInfo>) }
                ).subscribe()
        )

        disposables.add(
            orderSubject
                .observeOn(Schedulers.io())
                .concatMapSingle(
                    PaymentCallbackAdapter({ order: Any? -> completeOrder(order as CompleteOrder) })
                        as Function<CompleteOrder, SingleSource<LoadResult<PaymentResult>>>
                )
                .doOnNext(
                    PaymentActionAdapter(
                        11
                    ) { result -> completeSubject.onNext(result as LoadResult<PaymentResult>) }
                ).subscribe()
        )
        // Requested once per ViewModel instance, during construction.
        disposables.add(
            benefitsRepository.requestActOperation(23)
                .subscribe(
                    PaymentActionAdapter(
                        12
                    ) { actOperationSubject.onNext(it as ActOperationList) },
                    PaymentActionAdapter(
                        13
                    ) { }
                )
        )
    }

    /** Has the server check a store purchase; a refusal becomes an ErrorState with its code. */
    private fun completeOrder(order: CompleteOrder) =
        repository.completeGooglePlay(order.packageName, order.skuId, order.token, order.orderId, currentOrder?.channel)
            .doOnSubscribe { stateHolder = order }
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

    fun fetchProductList(channelCode: String, channelName: String, showLoading: Boolean) {
        // With showLoading false no Start state is emitted, but the product request still runs.
        if (showLoading) {
            actionSubject.onNext(LoadResult(LoadingState, null))
        }
        productSubject.onNext(LoadResult(LoadingState, null))
        pendingRequest?.dispose()
        val channel = paymentChannelsSubject.value?.firstOrNull { it.code == channelCode }
        val platform = channel?.platform ?: channelCode
        // Store channels load their products once their own payment client is ready
        val request = if (platform == "googleplay" || platform == "huawei") {
            Objects.toString(paymentClients)
            Objects.toString(paymentClients.get(platform))

            // If no client is registered for the channel, no request is made and the method still
            // returns.
            val client = paymentClients.get(platform) ?: return
            client.ready().take(1).singleOrError().flatMap(
                PaymentCallbackAdapter({ _: Any? -> repository.getProductList(channelCode, "app") })
                    as Function<Boolean, SingleSource<List<ProductInfo>>>
            )
        } else {
            repository.getProductList(channelCode, "app")
        }

        pendingRequest = request
            .map(
                PaymentActionAdapter(
                    15
                ) { products -> (products as List<ProductInfo>).map { ProductItem(it) } } as Function<List<ProductInfo>, List<ProductItem>>
            )
            .map(
                PaymentActionAdapter(
                    16
                ) { products -> LoadResult(SuccessState, products as List<ProductItem>) } as Function<List<ProductItem>, LoadResult<List<ProductItem>>>
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                PaymentActionAdapter(
                    18
                ) { result ->
                    // Only the latest request is kept here. Earlier ones are disposed.
                    productItems = ArrayList((result as LoadResult<List<ProductItem>>).data.orEmpty())
                    actionSubject.onNext(LoadResult(SuccessState, Pair(platform, channelCode)))
                    productSubject.onNext(result)
                },
                PaymentActionAdapter(
                    17
                ) {
                    val error = ExceptionTransform.toResolvedError(it as Throwable)
                    actionSubject.onNext(LoadResult(ErrorState(error.code, error.desc), null))
                    productSubject.onNext(LoadResult(ErrorState(error.code, error.desc), null))
                }
            )
        disposables.add(pendingRequest!!)
    }

    fun requestPaymentChannels(boolean: Boolean) {
        // Start is emitted before the request, so observers see loading before any channel result.
        stateSubject.onNext(LoadResult(LoadingState, null))
        // Repeated calls replace channelsSubscription, so only the newest channels subscription is
        // tracked in this field.
        channelsSubscription?.let {
            disposables.remove(it)
        }

        repository.getPaymentChannels("google", boolean).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(
                PaymentActionAdapter(
                    10
                ) { list ->
                    val channels = list as List<PaymentChannel>
                    stateSubject.onNext(LoadResult(SuccessState, channels))
                    paymentChannelsSubject.onNext(channels)
                    // The default channel (or the first) shows its products.
                    (channels.firstOrNull { it.isDefault } ?: channels.firstOrNull())?.let {
                        fetchProductList(it.code, it.name, true)
                    }
                }
            )
            .subscribe(
                Functions.emptyConsumer<List<PaymentChannel>>(),
                PaymentActionAdapter(
                    20
                ) {
                    val error = ExceptionTransform.toResolvedError(it as Throwable)
                    stateSubject.onNext(LoadResult(ErrorState(error.code, error.desc), null))
                    productSubject.onNext(LoadResult(ErrorState(error.code, error.desc), null))
                }
            ).let {
            channelsSubscription = it as LambdaSubscriber<*>
            disposables.add(it)
        }
    }

    /** Reloads the channels and their products from the server. */
    fun start() {
        requestPaymentChannels(true)
    }

    /** Refreshes the balance kept for the user. */
    fun requestBalance() {
        disposables.add(userRepository.updateUserBalance().subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    /**
     * Creates the server order for the product on the channel of this platform; the order, or the
     * refusal, goes to channelSubject.
     */
    fun checkProduct(platform: String, product: ProductInfo, eventType: String?) {
        val channel = paymentChannelsSubject.value?.firstOrNull { it.platform == platform }
        val channelCode = channel?.code ?: platform
        channelSubject.onNext(LoadResult(LoadingState, null))
        disposables.add(
            repository.createOrder(
                product.productId, channelCode, channel?.id ?: 0, eventType, channel?.paymentType ?: "",
                Locale.getDefault().country, null, null
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->
                    currentOrder = order
                    channelSubject.onNext(LoadResult(SuccessState, order))
                }, {
                    val error = ExceptionTransform.toResolvedError(it)
                    channelSubject.onNext(LoadResult(ErrorState(error.code, error.desc), null))
                })
        )
    }

    /** Hands bought (or restored) store purchases on to be checked by the server. */
    fun checkOrder(items: List<PurchaseInfo>) {
        restoreSubject.onNext(items)
    }

    /** The purchase of skuId is finished on the store: its local order is done with. */
    fun updateChannelWithSku(skuId: String, channel: String) {
        disposables.add(
            io.reactivex.Completable.fromAction { repository.updateOrderStatus(skuId, channel) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    fun restoreBills() {
        // One subscription per registered client. An empty map subscribes to nothing.
        for (value in paymentClients.values) {
            disposables.add(
                value.ready().take(1)
                    .doOnNext(
                        PaymentActionAdapter(
                            14
                        ) { value.restore() }
                    ).subscribe()
            )
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Every subscription above was added to disposables, so this ties them all to the
        // ViewModel's lifetime.
        disposables.clear()
    }
}
