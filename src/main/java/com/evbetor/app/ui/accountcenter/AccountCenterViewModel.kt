package com.evbetor.app.ui.accountcenter

import com.elritix.data.BenefitsDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class AccountCenterViewModel(
    private val repository: UserDataRepository,
    private val benefitsRepository: BenefitsDataRepository,
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {

    private val motionSubject = PublishSubject.create<List<RxWrapper<UserMotionMenu?>?>>()
    /**
     * Each user emission pushes Unit here, which triggers a fresh chapter-coupon request.
     */
    private val balanceSubject = BehaviorSubject.create<Unit>()
    private val actionSubject = PublishSubject.create<Any>()
    private val disposables = CompositeDisposable()
    private val operationSubject = PublishSubject.create<ImportantActOperation>()
    private var menuSubscription: LambdaSubscriber<*>? = null

    init {
        J(
            repository.rxUser()
                .doOnNext { balanceSubject.onNext(Unit) }
                .subscribe()
        )
        J(
            balanceSubject
                .flatMap {
                    repository.getUserAvailableChapterCoupon()
                }.doOnNext { actionSubject.onNext(it) }
                .subscribe()
        )
        requestActOperation()
    }

    fun getUserCenterMotionMenu() {
        // CompositeDisposable.remove also disposes the previous request, so only the latest menu
        // load feeds motionSubject.
        menuSubscription?.also {
            disposables.remove(it)
        }
        menuSubscription = (repository.getUserCenterMotionMenu(false)
            .doOnNext { motionSubject.onNext(it) }
            .subscribe() as LambdaSubscriber<*>)
            .also {
                disposables.add(it)
            }
    }

    fun requestActOperation() {
        val subscribe = benefitsRepository.requestActOperation(19)
            .subscribe({ operationSubject.onNext(it) }, {})
        J(subscribe)
    }

}
