/*
 * Completes purchase orders through the purchase repository, then lets the store client for the
 * order's platform finish its side of the payment.
 */
package com.evbetor.app.ui

import androidx.lifecycle.ViewModel
import com.elritix.data.PurchaseDataRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers

class RestoreBillViewModel(
    val repository: PurchaseDataRepository,
    private val paymentClients: LinkedHashMap<PayPlatform, IPayClient<*>>
) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Order events pushed here drive the pipeline built in init.
     */
    private val completeOrderSubject = PublishSubject.create<CompleteOrderEvent>()

    /** The store clients by the channel name the server uses. */
    val clients: Map<String, IPayClient<*>> get() = paymentClients.mapKeys { it.key.channel }

    init {
        // Work moves to the io scheduler. concatMap waits for each completion before starting the
        // next, so orders finish in the order they were pushed.
        val dis1 = completeOrderSubject.observeOn(Schedulers.io())
            .concatMap {
                repository.completeOrder(it.orderId, it.coupon).toObservable()
                    .map { com -> Pair(it.platform, com) }
            }.concatMap {
                // A platform with no registered client passes the completed order on unchanged.
                paymentClients[it.first]?.onPaymentComplete(it.second) ?: Observable.just(it.second)
            }
            .doOnNext { }
            .subscribe()
        disposables.add(dis1)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pipeline stops any later order events from being processed.
        disposables.clear()
    }
}
