/*
 * Drives a reader's payment dialog: it loads the offered payment channels and their products,
 * creates orders, and passes store purchases and completed orders through Rx pipelines whose
 * handlers publish results on the subjects declared here. Each stage wraps a handler object in
 * Function1Bridge. In map and flatMapSingle stages, the kind number picks the cast applied to the
 * handler's result. doOnNext, doOnSuccess and doOnError stages call the handler through accept,
 * which applies no cast. Every subscription made here is added to disposables, which onCleared
 * clears. Construction immediately requests the channel list and wires the purchase and order
 * pipelines.
 */
package app.framework.common.ui.reader_group.payment

import androidx.lifecycle.ViewModel
import billing.PaymentClient
import com.evbetor.app.injection.AppInjector
import com.elritix.data.PurchaseDataRepository
import com.elritix.data.UserDataRepository
import app.bookstore.model.ActOperationList
import app.bookstore.model.PaymentChannelsInfo
import payment.model.PurchaseInfo
import payment.model.PurchaseResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import order.CompleteOrder
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import state.LoadResult
import state.LoadingState2
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

/**
 * platforms decides which channel number is sent with the channel request. paymentClients is keyed
 * by channel code: fetchProductListByChannel looks one up, and restoreBills walks all of them.
 */
class ReaderPaymentDialogViewModel(
    val channelCode: String,
    val platforms: List<String>,
    val paymentClients: Map<String, PaymentClient>
) : ViewModel() {
    init {
        // Kotlin runs initializers in declaration order, so this call runs before any repository
        // or subject below is created.
        AppInjector.createBookStore()
    }

    val channelSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    var pendingOrderCall: CompleteOrder? = null
    /**
     * Serves order creation, the per-channel product lists and the channel list.
     */
    val orderRepository: PurchaseDataRepository =
        AppInjector.createUserRepository()
    val accountRepository: UserDataRepository =
        AppInjector.createAccountRepository()
    val disposables = CompositeDisposable()
    val payChannelSubject: io.reactivex.subjects.BehaviorSubject<Any> =
        io.reactivex.subjects.BehaviorSubject.create()
    val productSubject: io.reactivex.subjects.PublishSubject<Any> =
        io.reactivex.subjects.PublishSubject.create()
    val productListSubject: io.reactivex.subjects.PublishSubject<Any> =
        io.reactivex.subjects.PublishSubject.create()
    val orderSubject: io.reactivex.subjects.PublishSubject<Any> =
        io.reactivex.subjects.PublishSubject.create()
    val payStateSubject: io.reactivex.subjects.BehaviorSubject<Any> =
        io.reactivex.subjects.BehaviorSubject.create()
    val purchaseSubject: io.reactivex.subjects.PublishSubject<Any> =
        io.reactivex.subjects.PublishSubject.create()
    val completeOrderSubject: io.reactivex.subjects.BehaviorSubject<Any> =
        io.reactivex.subjects.BehaviorSubject.create()
    val loadingSubject: io.reactivex.subjects.BehaviorSubject<Any> =
        io.reactivex.subjects.BehaviorSubject.create()
    /**
     * Overwritten by each server product-list request; the earlier subscription stays in
     * disposables and is not cancelled by the overwrite.
     */
    var channelSubscription: AtomicReference<Any?>? = null
    /**
     * Keeps the latest channel request so the next requestPaymentChannelsAndPayList can remove it
     * before starting another.
     */
    var paymentChannelsObserver: ConsumerSingleObserver<*>? =
        null

    /**
     * Properties declared below this block, such as paymentChannelsSubject and
     * paymentOrderSubject, are still unset while it runs, so code reached synchronously from here
     * can only rely on the ones above it.
     */
    init {
        requestPaymentChannelsAndPayList()
        // Product list events are observed on Schedulers.computation(). This stage is subscribed only
        // through the outer chain below, which is the one kept in disposables.
        val purchaseAction = productListSubject.observeOn(Schedulers.computation()).doOnNext(Function1Bridge(
                20,
                PurchaseActionObserver(
                    this
                ) as (Any?) -> Any?
            ))
        // PurchaseActionObserver and then PurchaseRefreshObserver run on each list from
        // handlePurchases, in that order, on a computation thread. subscribe() takes no error
        // callback, so an error from either handler ends this pipeline for the rest of the view
        // model's life.
        disposables.add(
            purchaseAction.doOnNext(Function1Bridge(
                    21,
                    PurchaseRefreshObserver(
                        this
                    ) as (Any?) -> Any?
                )).subscribe()
        )
        // CompleteOrderActionDisposable turns each value on orderSubject into a Single, which kind
        // 22 casts to SingleSource. flatMapSingle lets several of them run at once, so results can
        // reach CompleteOrderResultObserver in a different order than the values arrived.
        disposables.add(
            orderSubject.flatMapSingle<Any>(Function1Bridge(
                        22,
                        CompleteOrderActionDisposable(
                            this
                        ) as (Any?) -> Any?
                    ) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>).doOnNext(Function1Bridge(
                    23,
                    CompleteOrderResultObserver(
                        this
                    ) as (Any?) -> Any?
                )).subscribe()
        )
    }

    fun createOrder(
        productId: String,
        channel: String,
        paymentType: String,
        countryCode: String
    ) {
        // The product is announced before the request, so listeners see the order start even when
        // creating it fails.
        paymentOrderSubject.onNext(productId)
        val orderSingle = orderRepository.createOrder(
            productId,
            channel,
            1,
            channelCode,
            paymentType,
            countryCode,
            null,
            null
        )
        // Kind 9 casts the mapper's result to LoadResult. A mapper returning anything else throws,
        // and onErrorReturn below receives that error.
        val mappedOrder = orderSingle.map(Function1Bridge(9, CreateOrderMapper as (Any?) -> Any?))
        // Turns a failure of the request or of the mapping into a value, so
        // CreateOrderResultObserver runs for failures as well as successes.
        val handledOrder = mappedOrder.onErrorReturn(ProductListErrorMapper)
        disposables.add(
            handledOrder.doOnSuccess(Function1Bridge(
                    10,
                    CreateOrderResultObserver(
                        this
                    ) as (Any?) -> Any?
                )).subscribe()
        )
    }

    fun fetchProductListByChannel(channelCode: String, channelName: String, isFirstRecharge: Boolean) {
        val loadingResult = LoadResult(LoadingState2.LOADING, null)
        // Loading is published before the branch. If a store channel has no client in
        // paymentClients, nothing later replaces this state.
        loadingSubject.onNext(loadingResult)
        // These two channel codes fetch products through their billing client; every other code
        // asks the server.
        if (channelCode == "googleplay" || channelCode == "huawei") {
            Objects.toString(paymentClients[channelCode])
            val paymentClient = paymentClients[channelCode]
            if (paymentClient != null) {
                // GetProductListSubscriber runs on every emission of ready(), not just the first.
                disposables.add(
                    paymentClient.ready().doOnNext(Function1Bridge(
                            11,
                            GetProductListSubscriber(
                                this,
                                paymentClient,
                                channelName
                            ) as (Any?) -> Any?
                        )).subscribe()
                )
            }
        } else {
            // Kind 14 casts ChannelProductsMapper's result to List, and kind 15 then casts
            // ChannelProductsSuccessMapper's result to LoadResult.
            val productList = orderRepository.getProductList(channelCode, "app").map(Function1Bridge(14, ChannelProductsMapper(this) as (Any?) -> Any?))
            val productResult = productList.map(Function1Bridge(15, ChannelProductsSuccessMapper as (Any?) -> Any?))
            // Each request reaches at most one of the two observers: ChannelProductsErrorObserver
            // on failure, ChannelProductsChannelObserver on success.
            val productSuccess = productResult.doOnError(Function1Bridge(
                    16,
                    ChannelProductsErrorObserver(
                        this,
                        channelCode,
                        channelName
                    ) as (Any?) -> Any?
                ))
            val productDisposable = productSuccess.doOnSuccess(Function1Bridge(
                    17,
                    ChannelProductsChannelObserver(
                        this,
                        channelCode,
                        channelName
                    ) as (Any?) -> Any?
                )).subscribe()
            channelSubscription = productDisposable as AtomicReference<Any?>
            disposables.add(productDisposable)
        }
    }

    fun requestPaymentChannelsAndPayList() {
        // Without core data the method returns before publishing LOADING, so payChannelSubject
        // keeps whatever value it last held.
        if (!AppInjector.hasCoreData()) {
            return
        }
        val loadingResult = LoadResult(LoadingState2.LOADING, null)
        payChannelSubject.onNext(loadingResult)
        // CompositeDisposable.remove also disposes, so a request still in flight is cancelled and
        // its observers never run.
        paymentChannelsObserver?.let { disposables.remove(it) }
        // 1 when only Google Play is offered, 2 when only Huawei is offered, else 0
        var i = 0
        // Only single-entry lists are checked. A list holding both store codes gives 0 because its
        // size is 2, and an empty list also gives 0.
        if (platforms.size == 1) {
            if (platforms.contains("googleplay")) {
                i = 1
            } else if (platforms.contains("huawei")) {
                i = 2
            }
        }
        // observeOn sits before doOnSuccess and doOnError, so both handlers run on the main
        // thread.
        val channels = paymentChannelsInfo(i)
            .observeOn(
                AndroidSchedulers.mainThread()
            )
        val channelsSuccess = channels.doOnSuccess(Function1Bridge(
                7,
                PaymentChannelsObserver(
                    this
                ) as (Any?) -> Any?
            ))
        val channelsDisposable = channelsSuccess.doOnError(Function1Bridge(
                8,
                PaymentChannelsErrorObserver(
                    this
                ) as (Any?) -> Any?
            )).subscribe()
        // Stored so that the next call can cancel this request.
        paymentChannelsObserver = channelsDisposable as ConsumerSingleObserver<*>
        disposables.add(channelsDisposable)
    }

    fun restoreBills() {
        // Each client gets its own subscription, and RestoreBillsObserver receives that client
        // rather than the view model.
        paymentClients.entries.forEach {
            disposables.add(
                it.value.ready().doOnNext(Function1Bridge(
                        12,
                        RestoreBillsObserver(
                            it.value
                        ) as (Any?) -> Any?
                    )).subscribe()
            )
        }
    }

    /** The channels offered, with the products of the first (default) one. */
    private fun paymentChannelsInfo(notInChannel: Int): io.reactivex.Single<PaymentChannelsInfo> =
        orderRepository.getPaymentChannelsPayList(notInChannel, "app").flatMap { channels ->
            if (channels.isEmpty()) io.reactivex.Single.just(PaymentChannelsInfo(emptyList(), channels))
            else orderRepository.getProductList(channels[0].code, "app").map { PaymentChannelsInfo(it, channels) }
        }

    /** The channels offered, published once they are loaded. */
    val paymentChannelsSubject: io.reactivex.subjects.BehaviorSubject<Any> =
        io.reactivex.subjects.BehaviorSubject.create()
    val actOperationSubject: io.reactivex.subjects.BehaviorSubject<ActOperationList> =
        io.reactivex.subjects.BehaviorSubject.create()
    val upPercentSubject: io.reactivex.subjects.PublishSubject<Any> =
        io.reactivex.subjects.PublishSubject.create()
    /** An order was asked of the server; the reader shows its payment progress. */
    val paymentOrderSubject: io.reactivex.subjects.PublishSubject<String> =
        io.reactivex.subjects.PublishSubject.create()
    val resultSubject: io.reactivex.subjects.PublishSubject<PurchaseResult> =
        io.reactivex.subjects.PublishSubject.create()
    val purchaseCompleteSubject: io.reactivex.subjects.PublishSubject<Any> =
        io.reactivex.subjects.PublishSubject.create()
    val balanceChangedSubject: io.reactivex.subjects.PublishSubject<Any> =
        io.reactivex.subjects.PublishSubject.create()
    val rechargeStartedSubject: io.reactivex.subjects.PublishSubject<Any> =
        io.reactivex.subjects.PublishSubject.create()

    /** Saves the store's purchases with the server, then republishes the stored ones. */
    fun handlePurchases(purchases: List<PurchaseInfo>) {
        // The list is handled on the pipeline set up in init, on a computation thread. If that
        // pipeline has ended on an error, the PublishSubject has no subscriber and the list is
        // dropped.
        productListSubject.onNext(purchases)
    }

    /** Drops the stored order of a cancelled purchase. */
    fun cancelOrder(skuId: String, channel: String) {
        // The action runs on an io thread. The empty callbacks discard both outcomes, so the
        // caller never learns whether the order was removed.
        disposables.add(
            io.reactivex.Completable.fromAction(ChannelActionRunnable(this, skuId, channel, 0))
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    /** Asks the server for the user's balance again. */
    fun refreshBalance() {
        // Success and failure are both discarded; nothing in this class publishes the new balance.
        disposables.add(accountRepository.updateUserBalance().subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending request and pipeline, including those from init, so no
        // handler runs after the dialog's view model is gone.
        disposables.clear()
    }
}
