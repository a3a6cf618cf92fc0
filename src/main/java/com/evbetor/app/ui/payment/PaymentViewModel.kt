package com.evbetor.app.ui.payment

import androidx.lifecycle.ViewModel
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import billing.PaymentClient
import com.evbetor.app.injection.AppInjector
import com.elritix.data.PurchaseDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.operators.flowable.r_2
import io.reactivex.internal.operators.observable.l_2
import io.reactivex.internal.operators.observable.q_2
import io.reactivex.internal.operators.single.e
import io.reactivex.internal.operators.single.f_2
import io.reactivex.internal.subscribers.LambdaSubscriber
import mainthread.MainThreadScheduler
import order.CompleteOrder
import scheduling.RxSchedulers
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

    val stateSubject = a_2.h("create(...)")
    val channelSubject = a_2.h("create(...)")
    val productSubject = a_2.i("create(...)")
    val orderSubject = a_2.i("create(...)")
    val completeSubject = a_2.h("create(...)")
    val purchaseSubject = a_2.i("create(...)")
    val restoreSubject = a_2.h("create(...)")
    val completeOrderSubject = a_2.i("create(...)")
    val actionSubject = a_2.i("create(...)")

    var stateHolder: CompleteOrder? = null

    var pendingRequest: AtomicReference<*>? = null

    var productItems: ArrayList<*>? = null

    var channelsSubscription: LambdaSubscriber<*>? = null

    init {
        val benefitsRepository = AppInjector.createBookStore()
        // Channel loading starts as soon as the ViewModel is constructed, before the subscriptions
        // below are added.
        requestPaymentChannels(false)

        disposables.b(
            l_2(
                l_2(
                    productSubject.c(RxSchedulers.DEFAULT),
                    PaymentActionAdapter(
                        23,
                        purchaseActionDisposable1(this)
                    ),
                    b_2.d,
                    b_2.c
                ),
                PaymentActionAdapter(
                    24,
                    purchaseActionDisposable2(this)
                ),
                b_2.d,
                b_2.c
            ).e()
        )

        disposables.b(
            l_2(
                q_2(
                    orderSubject,
                    PaymentCallbackAdapter(completeOrderActionDisposable1(this)),
                    1
                ),
                PaymentActionAdapter(
                    11,
                    completeOrderActionDisposable2(this)
                ),
                b_2.d,
                b_2.c
            ).e()
        )
        // Requested once per ViewModel instance, during construction.
        disposables.b(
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
                disposables.b(
                    l_2(
                        client.observe(),
                        PaymentActionAdapter(
                            22,
                            getProductListSubscribe1(this, client, channelName)
                        ),
                        b_2.d,
                        b_2.c
                    ).e()
                )
            }
            // Store channels never reach repository.getChannelProducts.
            return
        }

        e(
            f_2(
                f_2(
                    repository.getChannelProducts(channelCode, "app"),
                    PaymentActionAdapter(
                        15,
                        fetchProductListByChannel1
                    ),
                    2
                ),
                PaymentActionAdapter(
                    16,
                    fetchProductListByChannel2
                ),
                2
            ),
            PaymentActionAdapter(
                17,
                fetchProductListByChannel3(this, channelCode, channelName)
            ),
            0
        ).let { fetchProductList ->
            e(
                fetchProductList,
                PaymentActionAdapter(
                    18,
                    fetchProductListByChannel4(this, channelCode, channelName)
                ),
                1
            ).h().let {
                // Only the latest request is kept here. Earlier ones stay in disposables.
                pendingRequest = it as AtomicReference<*>
                disposables.b(it)
            }
        }
    }

    fun requestPaymentChannels(boolean: Boolean) {
        // Start is emitted before the request, so observers see loading before any channel result.
        stateSubject.onNext(LoadingResource(LoadingState.Start, null))
        // Repeated calls replace channelsSubscription, so only the newest channels subscription is
        // tracked in this field.
        channelsSubscription?.let {
            disposables.a(it)
        }

        r_2(
            r_2(
                repository.getPaymentChannels("google", boolean).observeOn(MainThreadScheduler.get()),
                PaymentActionAdapter(
                    10,
                    requestPaymentChannels2(this)
                ),
                b_2.d,
                b_2.c
            ),
            b_2.d,
            PaymentActionAdapter(
                20,
                requestPaymentChannels3(this)
            ),
            b_2.c
        ).f().let {
            channelsSubscription = it as LambdaSubscriber<*>
            disposables.b(it)
        }
    }

    fun restoreBills() {
        // One subscription per registered client. An empty map subscribes to nothing.
        for (value in paymentClients.values) {
            disposables.b(
                l_2(
                    value.observe(),
                    PaymentActionAdapter(
                        14,
                        restoreBillsSubscribe1(value)
                    ),
                    b_2.d,
                    b_2.c
                ).e()
            )
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Every subscription above was added to disposables, so this ties them all to the
        // ViewModel's lifetime.
        disposables.e()
    }
}
