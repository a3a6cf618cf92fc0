package com.dalravik.app.home

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * Ids in bookShowIds and recommendShowIds never start a timer; this class only empties those sets
 * in onCleared.
 */
class SensorsAnalyticsViewModel : ViewModel() {

    val bookShowIds = HashSet<String>()
    val recommendShowIds = HashSet<String>()
    val bookShowTimers = HashMap<String, Disposable>()
    val recommendShowTimers = HashMap<String, Disposable>()

    val disposables = CompositeDisposable()

    // Starts a one-second timer while the book is fully visible and cancels it when it is not.
    fun startOrCancelBookShowTimer(fullVisible: Boolean, page: String, sensorData: ItemSensorData) {
        if (bookShowIds.contains(sensorData.bookId)) {
            return
        }
        if (fullVisible) {
            // Repeated full-visible calls for the same book keep the running timer, so the
            // one-second wait is not restarted.
            if (bookShowTimers[sensorData.bookId] != null) return
            val disposable = Observable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .doOnNext(BookShowTimer(sensorData = sensorData, posId = page, viewModel = this@SensorsAnalyticsViewModel, bookId = sensorData.bookId))
                .subscribe()
            bookShowTimers[sensorData.bookId] = disposable
            disposables.add(disposable)
        } else {
            // Removing the entry lets the next full-visible call start a fresh one-second timer.
            bookShowTimers.remove(sensorData.bookId)?.let {
                disposables.remove(it)
            }
        }
    }

    /**
     * Same flow as the book timer, keyed by recommendId and driven by plain visibility rather than
     * full visibility.
     */
    fun startRecommendShowTimer(index: Int, recommendId: String, visible: Boolean, page: String) {
        if (recommendShowIds.contains(recommendId)) {
            return
        }
        if (visible) {
            if (recommendShowTimers[recommendId] != null) return
            val disposable = Observable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .doOnNext(RecommendShowTimer(index = index, bookId = recommendId, posId = page, viewModel = this@SensorsAnalyticsViewModel))
                .subscribe()
            recommendShowTimers[recommendId] = disposable
            disposables.add(disposable)
        } else {
            recommendShowTimers.remove(recommendId)?.let {
                disposables.remove(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        bookShowIds.clear()
        bookShowTimers.clear()
        recommendShowIds.clear()
        recommendShowTimers.clear()
    }
}
