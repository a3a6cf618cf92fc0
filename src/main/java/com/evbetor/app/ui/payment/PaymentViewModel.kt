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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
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
import java.util.Locale

/**
 * Loads payment channels and their products, creates orders and has the server check finished
 * store purchases. "googleplay" and "huawei" wait for their payment client to be ready; every
 * channel's products come from the server.
 */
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
    /** The server's answer to each finished store purchase. */
    val completeSubject = PublishSubject.create<LoadResult<PaymentResult>>()
    /** Store purchases to finish: bought now, or found unfinished by a restore. */
    val purchaseSubject = PublishSubject.create<List<PurchaseInfo>>()
    val completeOrderSubject = PublishSubject.create<CompleteOrder>()
    /** Loading of a channel's products; on success the (platform, channel code) now shown. */
    val actionSubject = PublishSubject.create<LoadResult<Pair<String, String>>>()
    val actOperationSubject = BehaviorSubject.create<ActOperationList>()

    var currentOrder: CreateOrderResult? = null

    var channelsSubscription: Disposable? = null

    private var pendingRequest: Disposable? = null

    init {
        // Channel loading starts as soon as the ViewModel is constructed.
        requestPaymentChannels(false)

        disposables.add(
            completeOrderSubject
                .observeOn(Schedulers.io())
                .concatMapSingle { order -> completeOrder(order) }
                .subscribe { completeSubject.onNext(it) }
        )
        // Requested once per ViewModel instance, during construction.
        disposables.add(
            AppInjector.createBookStore().requestActOperation(23)
                .subscribe({ actOperationSubject.onNext(it as ActOperationList) }, {})
        )
    }

    /** Has the server check a store purchase; a refusal becomes an ErrorState with its code. */
    private fun completeOrder(order: CompleteOrder) =
        repository.completeGooglePlay(order.packageName, order.skuId, order.token, order.orderId, currentOrder?.channel)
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
        // Store channels wait for their payment client; with no client registered for the
        // channel, no request is made.
        val request = if (platform == "googleplay" || platform == "huawei") {
            val client = paymentClients[platform] ?: return
            client.ready().take(1).singleOrError().flatMap { repository.getProductList(channelCode, "app") }
        } else {
            repository.getProductList(channelCode, "app")
        }
        pendingRequest = request
            .map { products -> products.map { ProductItem(it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ products ->
                actionSubject.onNext(LoadResult(SuccessState, Pair(platform, channelCode)))
                productSubject.onNext(LoadResult(SuccessState, products))
            }, {
                val error = ExceptionTransform.toResolvedError(it)
                actionSubject.onNext(LoadResult(ErrorState(error.code, error.desc), null))
                productSubject.onNext(LoadResult(ErrorState(error.code, error.desc), null))
            })
        disposables.add(pendingRequest!!)
    }

    fun requestPaymentChannels(force: Boolean) {
        // Start is emitted before the request, so observers see loading before any channel result.
        stateSubject.onNext(LoadResult(LoadingState, null))
        // Repeated calls replace channelsSubscription, so only the newest channels subscription is
        // tracked in this field.
        channelsSubscription?.let {
            disposables.remove(it)
        }

        channelsSubscription = repository.getPaymentChannels("google", force)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ channels ->
                stateSubject.onNext(LoadResult(SuccessState, channels))
                paymentChannelsSubject.onNext(channels)
                // The default channel (or the first) shows its products.
                (channels.firstOrNull { it.isDefault } ?: channels.firstOrNull())?.let {
                    fetchProductList(it.code, it.name, true)
                }
            }, {
                val error = ExceptionTransform.toResolvedError(it)
                stateSubject.onNext(LoadResult(ErrorState(error.code, error.desc), null))
                productSubject.onNext(LoadResult(ErrorState(error.code, error.desc), null))
            })
        disposables.add(channelsSubscription!!)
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
        purchaseSubject.onNext(items)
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
                value.ready().take(1).subscribe { value.restore() }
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
