/*
 * Loads the payment history from the account repository, maps each record to a PaymentOrder, and
 * publishes the outcome through subjects the screen observes. resultSubject carries the page state
 * and loadingSubject carries each non-empty batch. Each subscription is handed to addDisposable,
 * and release calls onCleared directly.
 */
package com.evbetor.app.ui.payment.log

import app.bookstore.model.PaymentOrder
import com.evbetor.app.DisposableViewModel
import com.elritix.data.AccountDetailRepository
import com.evbetor.app.common.config.PageState

class PaymentLogViewModel(
  val repository: AccountDetailRepository
) : DisposableViewModel(5) {

  /** Each loaded page of top-ups, to be added to the list. */
  val loadingSubject = io.reactivex.subjects.BehaviorSubject.create<List<PaymentOrder>>()
  val resultSubject = io.reactivex.subjects.BehaviorSubject.create<PageState>()
  val paymentSubject = io.reactivex.subjects.PublishSubject.create<Any>()

  fun requestPaymentList(page: Int) {
    // Only the first request signals LOADING, so load-more calls leave the page state alone until
    // they finish.
    if (page == 0) resultSubject.onNext(PageState.LOADING)
    val source = repository.listPurchaseDetail(page).map { list ->
      list.map {
        PaymentOrder(
          name = it.productName, amount = it.orderFee, currency = it.currencyCode, coins = it.orderCoin,
          bonus = it.orderPremium, createdAt = it.createTime
        )
      }
    }
    val subscribe = source.subscribe({ orders ->
      if (orders.isEmpty()) {
        resultSubject.onNext(PageState.EMPTY)
      } else {
        // Orders are published before COMPLETE, so by the time the state changes the batch is
        // already out.
        loadingSubject.onNext(orders)
        resultSubject.onNext(PageState.COMPLETE)
      }
    }, {
      // Any failure becomes ERROR, with no orders pushed.
      resultSubject.onNext(PageState.ERROR)
    })
    addDisposable(subscribe)
  }

  fun release() {
    onCleared()
  }
}
