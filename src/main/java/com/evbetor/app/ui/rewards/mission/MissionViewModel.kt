/*
 * Backs the rewards mission screen by turning UI requests into repository calls and publishing
 * each outcome on Rx subjects the screen observes. Values pushed on checkInSubject, missionAction,
 * finishMissionAction and batchMissionAction pass through chains built in init to the matching
 * BenefitsDataRepository call. Each outcome goes to the paired result subject as a LoadResult,
 * with data in the second slot on success and an ErrorState in the first on failure. The screen
 * pushes check-in card and ad-group state in through updateState and updateData. Calendar reminder
 * preferences live in SystemDataRepository's local source, and all subscriptions share one
 * CompositeDisposable released in onCleared.
 */
package com.evbetor.app.ui.rewards.mission

import androidx.lifecycle.ViewModel
import com.evbetor.app.common.resolveError
import com.evbetor.app.ui.rewards.mission.domain.AdsGroup
import com.evbetor.app.ui.rewards.mission.domain.AdsItem
import com.evbetor.app.ui.rewards.mission.domain.CheckInGroup
import app.bookstore.model.CheckIn
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.SystemDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import result.ErrorState
import result.LoadResult
import java.util.concurrent.TimeUnit

class MissionViewModel(
    val repository: BenefitsDataRepository,
    userRepo: UserDataRepository,
    val systemRepository: SystemDataRepository
) : ViewModel() {
    /**
     * Holds every subscription made here, including one for each loadMissionPage call, so
     * onCleared can cancel them together.
     */
    val disposables = CompositeDisposable()

    val userSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val checkInSubject: PublishSubject<Boolean> = PublishSubject.create()
    val checkInResult: PublishSubject<LoadResult<*>> = PublishSubject.create()
    val missionAction: PublishSubject<Int> = PublishSubject.create()
    val missionResult: PublishSubject<LoadResult<*>> = PublishSubject.create()
    /** The watch-ad group shown under the check-in card. */
    val toastSubject: BehaviorSubject<AdsGroup> = BehaviorSubject.create()
    val finishMissionAction: PublishSubject<Int> = PublishSubject.create()
    val actOperation: BehaviorSubject<Any> = BehaviorSubject.create()
    val finishMissionResult: BehaviorSubject<LoadResult<*>> = BehaviorSubject.create()
    val batchMissionAction: PublishSubject<List<Int>> = PublishSubject.create()
    val batchMissionResult: PublishSubject<LoadResult<*>> = PublishSubject.create()
    val stateSubject: BehaviorSubject<CheckInGroup> = BehaviorSubject.create()
    /**
     * Behavior subjects replay their latest value to a new subscriber, so a result produced before
     * the screen subscribes is not lost.
     */
    val missionPageResult: BehaviorSubject<LoadResult<*>> = BehaviorSubject.create()

    init {
        // This runs before the chains below exist, and missionPageResult keeps its result for an
        // observer that attaches later.
        loadMissionPage()

        disposables.add(
            checkInSubject
                .switchMapSingle {
                    // switchMapSingle drops an in-flight check-in when a new request arrives.
                    // onErrorReturn turns a failure into a LoadResult, so the outer stream never
                    // errors and later check-ins still run.
                    repository.finishSignNoGift()
                        .map<LoadResult<*>> { v -> LoadResult(null, v) }
                        .onErrorReturn { e -> failure(e) }
                }
                .doOnNext { checkInResult.onNext(it) }
                .subscribe()
        )

        // Ignore repeated taps within a short window
        disposables.add(
            missionAction
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .switchMapSingle { id ->
                    repository.finishMission(id)
                        .map<LoadResult<*>> { LoadResult(null, id) }
                        .onErrorReturn { e -> failure(e) }
                }
                .doOnNext { missionResult.onNext(it) }
                .subscribe()
        )

        disposables.add(
            userRepo
                .rxUser()
                .doOnNext { userSubject.onNext(it) }
                .subscribe()
        )

        // Success reports the task id rather than the response, so the screen knows which task
        // finished, and unlike missionAction there is no throttle.
        disposables.add(
            finishMissionAction
                .switchMapSingle { id ->
                    repository.finishTask(id)
                        .map<LoadResult<*>> { LoadResult(null, id) }
                        .onErrorReturn { e -> failure(e) }
                }
                .doOnNext { finishMissionResult.onNext(it) }
                .subscribe()
        )

        // Only the first list in each 300 ms window is sent, and success carries the repository's
        // response value.
        disposables.add(
            batchMissionAction
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .switchMapSingle {
                    repository.finishMissions(it)
                        .map<LoadResult<*>> { v -> LoadResult(null, v) }
                        .onErrorReturn { e -> failure(e) }
                }
                .doOnNext { batchMissionResult.onNext(it) }
                .subscribe()
        )

        // This fetch runs once at startup, and with the empty error handler a failure leaves
        // actOperation without a value.
        disposables.add(
            repository
                .requestActOperation(20)
                .subscribe(
                    { actOperation.onNext(it) },
                    { }
                )
        )
    }

    /** A failure as the screen reads it: an ErrorState with the resolved code and text. */
    private fun failure(e: Throwable): LoadResult<*> {
        val error = resolveError(e)
        return LoadResult(ErrorState(error.code, error.desc), null)
    }

    /** Checks in for today; the answer arrives on checkInResult. */
    fun checkIn() {
        checkInSubject.onNext(true)
    }

    /**
     * Builds the check-in card from the calendar: ad state, reminder state and how many vouchers
     * the check-in ad gives.
     */
    fun updateState(checkIn: CheckIn, adReady: Boolean, showCalendar: Boolean, adCount: Int) {
        stateSubject.onNext(
            CheckInGroup(
                checkIn.days,
                checkIn.todayPremium.toString(),
                checkIn.tomorrowPremium.toString(),
                checkIn.date,
                adReady,
                showCalendar,
                adCount
            )
        )
    }

    /** The watch-ad tasks, as the ad configs of type 2 describe them. */
    fun updateData(ads: List<AdsItem>) {
        toastSubject.onNext(AdsGroup(ads))
    }

    /**
     * Returns true only when the flag is set and the stored time is -1 or less than ONE_WEEK old.
     * For example, a time three days back gives 259,200,000 ms, which is below 604,800,000, so the
     * result is true.
     */
    fun shouldShowCalendar(): Boolean {
        val preferences = systemRepository.localSource
        val showCalendarCheckEventTime = preferences.getLongPref(-1, "show_calendar_check_time")
        return (
            preferences.getBooleanPref("show_calendar_check", false) &&
                (
                    showCalendarCheckEventTime == -1L || System.currentTimeMillis() - showCalendarCheckEventTime <
                        ONE_WEEK
                    )
            )
    }

    fun updateCalendarState(isOpen: Boolean) {
        // Does nothing until updateState has emitted a card, and copy changes only calendarOpen.
        if (stateSubject.hasValue()) {
            stateSubject.value?.let {
                stateSubject.onNext(it.copy(calendarOpen = isOpen))
            }
        }
    }

    /**
     * zip waits for both the sign calendar and the mission list, and if either fails it emits a
     * single failure instead of partial data.
     */
    fun loadMissionPage() {
        disposables.add(
            Single.zip(
                repository.listSign(),
                repository
                    .listBenefitsNewReuse()
                , io.reactivex.functions.BiFunction { checkIn: CheckIn, mission: app.bookstore.model.Mission -> MissionPage(checkIn, mission) }
            )
                .map<LoadResult<*>> { LoadResult(null, it) }
                .onErrorReturn { failure(it) }
                .doOnSuccess { missionPageResult.onNext(it) }
                .subscribe()
        )
    }

    /**
     * Passes the current time when checked and -1 otherwise, under the key that shouldShowCalendar
     * reads.
     */
    fun saveCalendarCheck(isChecked: Boolean) {
        systemRepository.localSource.apply {
            putBooleanPref("show_calendar_check", isChecked)
            if (isChecked) {
                removeLongPref(System.currentTimeMillis(), "show_calendar_check_time")
            } else {
                removeLongPref(-1L, "show_calendar_check_time")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object {
        /**
         * The product is 604,800,000 ms, and the final 7L makes it Long.
         */
        const val ONE_WEEK = 1000 * 60 * 60 * 24 * 7L
    }
}
