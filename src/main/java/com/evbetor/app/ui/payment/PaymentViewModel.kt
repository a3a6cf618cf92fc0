package com.evbetor.app.ui.payment

import androidx.lifecycle.ViewModel
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import billing.PaymentClient
import com.evbetor.app.injection.AppInjector
import com.elritix.data.PurchaseDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import order.CompleteOrder
import io.reactivex.schedulers.Schedulers
import state.LoadingResource
import state.LoadingState
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

/**
 * Loads payment channels and their products. "googleplay" and "huawei" go through paymentClients,
 * all other channels through repository.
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

    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val channelSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val productSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val orderSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val completeSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val purchaseSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val restoreSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val completeOrderSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val actionSubject = io.reactivex.subjects.PublishSubject.create<Any>()

    var stateHolder: CompleteOrder? = null

    var pendingRequest: AtomicReference<*>? = null

    var productItems: ArrayList<*>? = null

    var channelsSubscription: LambdaSubscriber<*>? = null

    init {
        val benefitsRepository = AppInjector.createBookStore()
        // Channel loading starts as soon as the ViewModel is constructed, before the subscriptions
        // below are added.
        requestPaymentChannels(false)

        disposables.add(
            productSubject.c(Schedulers.computation()).doOnNext(PaymentActionAdapter(
                        23,
                        purchaseActionDisposable1(this)
                    )).doOnNext(PaymentActionAdapter(
                    24,
                    purchaseActionDisposable2(this)
                )).subscribe()
        )

        disposables.add(
            orderSubject.flatMapSingle(PaymentCallbackAdapter(completeOrderActionDisposable1(this))).doOnNext(PaymentActionAdapter(
                    11,
                    completeOrderActionDisposable2(this)
                )).subscribe()
        )
        // Requested once per ViewModel instance, during construction.
        disposables.add(
            benefitsRepository.getActOperation(23)
                .subscribe(
                    PaymentActionAdapter(
                        12,
                        requestActOperationSubscribe1(this)
                    ),
                    PaymentActionAdapter(
                        13,
                        requestActOperationSubscribe2
                    ),
                    FlowableInternalHelper.RequestMax.INSTANCE
                )
        )
    }

    fun fetchProductList(channelCode: String, channelName: String, showLoading: Boolean) {
        // With showLoading false no Start state is emitted, but the product request still runs.
        if (showLoading) {
            actionSubject.onNext(LoadingResource(LoadingState.Start, null))
        }
        // Store channels load their products through their own payment client
        if (channelCode == "googleplay" || channelCode == "huawei") {
            Objects.toString(paymentClients)
            Objects.toString(paymentClients.get(channelCode))

            // If no client is registered for channelCode, no request is made and the method still
            // returns.
            paymentClients.get(channelCode)?.let { client ->
                disposables.add(
                    client.observe().doOnNext(PaymentActionAdapter(
                            22,
                            getProductListSubscribe1(this, client, channelName)
                        )).subscribe()
                )
            }
            // Store channels never reach repository.getChannelProducts.
            return
        }

        repository.getChannelProducts(channelCode, "app").map(PaymentActionAdapter(
                        15,
                        fetchProductListByChannel1
                    )).map(PaymentActionAdapter(
                    16,
                    fetchProductListByChannel2
                )).doOnError(PaymentActionAdapter(
                17,
                fetchProductListByChannel3(this, channelCode, channelName)
            )).let { fetchProductList ->
            fetchProductList.doOnSuccess(PaymentActionAdapter(
                    18,
                    fetchProductListByChannel4(this, channelCode, channelName)
                )).subscribe().let {
                // Only the latest request is kept here. Earlier ones stay in disposables.
                pendingRequest = it as AtomicReference<*>
                disposables.add(it)
            }
        }
    }

    fun requestPaymentChannels(boolean: Boolean) {
        // Start is emitted before the request, so observers see loading before any channel result.
        stateSubject.onNext(LoadingResource(LoadingState.Start, null))
        // Repeated calls replace channelsSubscription, so only the newest channels subscription is
        // tracked in this field.
        channelsSubscription?.let {
            disposables.remove(it)
        }

        repository.getPaymentChannels("google", boolean).observeOn(AndroidSchedulers.mainThread()).doOnNext(PaymentActionAdapter(
                    10,
                    requestPaymentChannels2(this)
                )).doOnError(PaymentActionAdapter(
                20,
                requestPaymentChannels3(this)
            )).subscribe().let {
            channelsSubscription = it as LambdaSubscriber<*>
            disposables.add(it)
        }
    }

    fun restoreBills() {
        // One subscription per registered client. An empty map subscribes to nothing.
        for (value in paymentClients.values) {
            disposables.add(
                value.observe().doOnNext(PaymentActionAdapter(
                        14,
                        restoreBillsSubscribe1(value)
                    )).subscribe()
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
