package com.evbetor.app.ui.payment.dialog

import androidx.lifecycle.ViewModel
import app.bookstore.model.CreateOrderResult
import app.bookstore.model.DialogRecommendResult
import app.bookstore.model.PaymentChannel
import app.bookstore.model.ProductItem
import billing.PaymentClient
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.PurchaseDataRepository
import com.elritix.domain.model.DialogRecommend
import com.evbetor.app.injection.AppInjector
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import order.CompleteOrder
import payment.model.PaymentResult
import payment.model.PurchaseInfo
import state.EmptyState
import state.ErrorState
import state.LoadResult
import state.LoadingState
import state.SuccessState
import java.util.Locale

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

    val disposables = CompositeDisposable()
    val repository: PurchaseDataRepository = AppInjector.createUserRepository()
    private val userRepository = AppInjector.createAccountRepository()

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
    private var productRequest: Disposable? = null
    private var currentChannel: PaymentChannel? = null

    init {
        refresh()
        disposables.add(checkPurchases.subscribe { pendingOrders.onNext(it) })
        disposables.add(
            completeOrder
                .observeOn(Schedulers.io())
                .doOnNext { lastCompleteOrder = it }
                .concatMapSingle { verify(it) }
                .subscribe { purchaseResult.onNext(it) }
        )
    }

    private fun verify(order: CompleteOrder): Single<LoadResult<PaymentResult>> =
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

    private fun error(e: Throwable): ErrorState =
        ExceptionTransform.toResolvedError(e).let { ErrorState(it.code, it.desc) }

    /** Loads the channels again, then the products of the first one. */
    fun refresh() {
        productList.onNext(LoadResult(LoadingState, null))
        requestDisposable?.let { disposables.remove(it) }
        // 1: Google Play only, 2: Huawei only, 0: every channel.
        val notIn = if (platforms.size == 1 && platforms[0] == "googleplay") 1
        else if (platforms.size == 1 && platforms[0] == "huawei") 2 else 0
        requestDisposable = repository.getPaymentChannelsPayList(notIn, "dialog")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ channels ->
                paymentChannels.onNext(channels)
                val first = channels.firstOrNull { it.isDefault } ?: channels.firstOrNull()
                if (first == null) productList.onNext(LoadResult(EmptyState, null))
                else fetchProductListByChannel(first.code, first.name)
            }, { productList.onNext(LoadResult(error(it), null)) })
        disposables.add(requestDisposable!!)
    }

    fun fetchProductListByChannel(channelCode: String, channelName: String) {
        val channel = paymentChannels.value?.firstOrNull { it.code == channelCode }
        currentChannel = channel
        val platform = channel?.platform ?: channelCode
        switchChannel.onNext(LoadResult(LoadingState, null))
        productList.onNext(LoadResult(LoadingState, null))
        productRequest?.let { disposables.remove(it) }
        val products: Single<List<app.bookstore.model.ProductInfo>> =
            if (skuId.isNotBlank()) repository.getProductInfo(skuId, channelCode).map { listOf(it) }
            else repository.getProductList(channelCode, "dialog")
        val request = if (platform == "googleplay" || platform == "huawei") {
            val client = paymentClients[platform] ?: return
            client.ready().take(1).singleOrError().flatMap { products }
        } else products
        productRequest = request
            .map { list -> list.map { ProductItem(it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                switchChannel.onNext(LoadResult(SuccessState, Pair(platform, channelCode)))
                productList.onNext(LoadResult(if (list.isEmpty()) EmptyState else SuccessState, list))
            }, {
                switchChannel.onNext(LoadResult(error(it), null))
                productList.onNext(LoadResult(error(it), null))
            })
        disposables.add(productRequest!!)
    }

    /** Loads the products of the channel shown again (after a purchase turned out owned). */
    fun refreshProducts() {
        val channel = currentChannel ?: return refresh()
        fetchProductListByChannel(channel.code, channel.name)
    }

    /** Creates the server order for skuId on the channel of this platform. */
    fun createOrder(skuId: String, platform: String, paymentType: String, subType: String) {
        val channel = currentChannel?.takeIf { it.platform == platform }
            ?: paymentChannels.value?.firstOrNull { it.platform == platform }
        paymentOrder.onNext(LoadResult(LoadingState, null))
        disposables.add(
            repository.createOrder(
                skuId, channel?.code ?: platform, channel?.id ?: 0, source, paymentType.ifEmpty { channel?.paymentType ?: "" },
                Locale.getDefault().country, null, null
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->
                    currentOrder = order
                    paymentOrder.onNext(LoadResult(SuccessState, order))
                }, { paymentOrder.onNext(LoadResult(error(it), null)) })
        )
    }

    /** The store finished the purchase of sku: its local order is done with. */
    fun checkPurchase(sku: String, platform: String) {
        disposables.add(
            Completable.fromAction { repository.updateOrderStatus(sku, platform) }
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
        disposables.clear()
    }
}
