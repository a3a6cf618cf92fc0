package com.evbetor.app.ui.lottery

import com.elritix.data.BenefitsDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.domain.model.CheckInStatus
import app.bookstore.model.RecommendResult
import com.evbetor.app.domain.LotteryState
import com.evbetor.app.util.resolveError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The lottery page and its card dialog: today's draw counts as the day's check-in (user), the books
 * shown under it (recommends), and the draw of the card the reader picks (flipSubject, answered on
 * checkIn). One draw a dialog: the first pick is the one sent.
 */
class LotteryViewModel(
    private val lotteryRepository: BenefitsDataRepository,
    private val userRepository: UserDataRepository
) {
    val user: BehaviorSubject<CheckInStatus> = BehaviorSubject.create()
    val recommends: BehaviorSubject<RecommendResult> = BehaviorSubject.create()
    val flipSubject: PublishSubject<Int> = PublishSubject.create()
    val checkIn: PublishSubject<LotteryState> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    /** Whether a reader is signed in; only a signed-in reader may draw. */
    val checkedIn: Boolean get() = userRepository.getUserId() > 0

    fun load() {
        disposables.add(lotteryRepository.lotteryInfo().subscribe({ (drawn, books) ->
            user.onNext(CheckInStatus(checkedIn = drawn))
            recommends.onNext(books)
        }, {}))
        disposables.add(flipSubject.take(1).flatMapSingle { position ->
            lotteryRepository.drawLottery(position)
                .map<LotteryState> { LotteryState.Success(it) }
                .onErrorReturn { it.resolveError().let { e -> LotteryState.Failure(e.code, e.desc) } }
        }.subscribe { checkIn.onNext(it) })
    }

    fun clear() = disposables.clear()
}
