package com.evbetor.app.ui.payment.log

import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.elritix.data.AccountDetailRepository
import com.evbetor.app.ui.home.Function1Adapter
import io.reactivex.internal.observers.ConsumerSingleObserver

class PaymentLogViewModel(
  val repository: AccountDetailRepository
) : a_2(5) {

  val loadingSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
  val resultSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
  val paymentSubject = io.reactivex.subjects.PublishSubject.create<Any>()

  /**
   * Callers pass 0 to start over or the loaded row count to append; the value reaches the
   * repository unchanged.
   */
  fun requestPaymentList(page: Int) {
    val source = repository.listPurchaseDetail(page).doOnSuccess(Function1Adapter(27, `PaymentLogViewModel$requestPaymentList$subscribe$1`(this)))
    // Success and failure go to separate handlers, so a failed request is still reported.
    val subscribe = ConsumerSingleObserver<Any>(
      Function1Adapter(28, `PaymentLogViewModel$requestPaymentList$subscribe$2`(this)),
      Function1Adapter(29, `PaymentLogViewModel$requestPaymentList$subscribe$3`(this))
    )
    source.i(subscribe)
    J(subscribe)
  }
}
