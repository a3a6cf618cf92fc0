/*
 * Reports analytics show events for books and recommend sections once each has stayed in view for
 * one second, at most once per id while this view model lives. A visibility callback starts a
 * one-second timer on the io scheduler and delivers its tick on the main thread to BookShowTimer
 * or RecommendShowTimer. That consumer reports the show, records the id in the shown set and drops
 * the pending-timer entry. Leaving view before the tick disposes the timer, so nothing is
 * reported. Banner shows are reported at once on every visible change, and onCleared disposes any
 * timers still pending.
 */
package com.dalravik.app.home

import androidx.lifecycle.ViewModel
import com.telrezo.app.analytics.SensorsAnalytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit

class SensorsAnalyticsViewModel : ViewModel() {

    /**
     * Ids whose show was already reported; each visibility call checks this first, so a book or
     * recommend id is reported at most once until onCleared.
     */
    val bookShowIds = HashSet<String>()
    val recommendShowIds = HashSet<String>()
    /**
     * Pending timers keyed by book id; an entry means a second is being counted, so repeated
     * fullVisible=true calls while visible do not start a second timer.
     */
    val bookShowTimers = HashMap<String, Disposable>()
    val recommendShowTimers = HashMap<String, Disposable>()

    /**
     * Holds every timer started here so onCleared can dispose the ones still pending.
     */
    val disposables = CompositeDisposable()

    // Starts a one-second timer while the book is fully visible and cancels it when it is not.
    fun startOrCancelBookShowTimer(fullVisible: Boolean, page: String, sensorData: ItemSensorData) {
        if (bookShowIds.contains(sensorData.bookId)) {
            return
        }
        if (fullVisible) {
            if (bookShowTimers[sensorData.bookId] != null) return
            // Emits a single 0L after 1000 ms; the tick is observed on the main thread, where
            // BookShowTimer reports the show and updates this view model's set and map.
            val disposable = Observable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(BookShowTimer(sensorData = sensorData, posId = page, viewModel = this@SensorsAnalyticsViewModel, bookId = sensorData.bookId))
                .subscribe()
            bookShowTimers[sensorData.bookId] = disposable
            disposables.add(disposable)
        } else {
            // Removing from a CompositeDisposable also disposes it, so a book that leaves full
            // view at 600 ms never fires; coming back later starts a fresh full second.
            bookShowTimers.remove(sensorData.bookId)?.let {
                disposables.remove(it)
            }
        }
    }

    /**
     * Recommend counterpart of the book timer, keyed by recommendId and driven by plain visibility
     * rather than full visibility; index only travels to the report.
     */
    fun startRecommendShowTimer(index: Int, recommendId: String, visible: Boolean, page: String) {
        if (recommendShowIds.contains(recommendId)) {
            return
        }
        if (visible) {
            if (recommendShowTimers[recommendId] != null) return
            val disposable = Observable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(RecommendShowTimer(index = index, bookId = recommendId, posId = page, viewModel = this@SensorsAnalyticsViewModel))
                .subscribe()
            recommendShowTimers[recommendId] = disposable
            disposables.add(disposable)
        } else {
            // Disposes the pending timer, so the one-second count restarts from zero on the next
            // visible call.
            recommendShowTimers.remove(recommendId)?.let {
                disposables.remove(it)
            }
        }
    }

    /** A banner of the page came into or out of view; its show is reported when it comes into view. */
    fun onBannerVisibleChange(bannerType: String, bannerId: String, bannerPosition: String, visible: Boolean) {
        // No shown set is kept for banners, so the same banner is reported again each time it
        // comes back into view.
        if (visible) {
            SensorsAnalytics.trackBannerShow(bannerType, bannerId, bannerPosition, null, null)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every pending timer, so no consumer runs after the view model is gone.
        disposables.clear()
        bookShowIds.clear()
        bookShowTimers.clear()
        recommendShowIds.clear()
        recommendShowTimers.clear()
    }
}

/** A book stayed in full view for a second: its show is reported once. */
internal class BookShowTimer(
    private val sensorData: ItemSensorData,
    private val posId: String,
    private val viewModel: SensorsAnalyticsViewModel,
    private val bookId: String
) : io.reactivex.functions.Consumer<Long> {
    /**
     * The tick value is ignored; adding bookId to bookShowIds makes later calls for this book
     * return early, and removing the map entry ends its pending state.
     */
    override fun accept(tick: Long) {
        SensorsAnalytics.trackItemShow(sensorData.indexInGroup, sensorData.indexInPage, sensorData.recommendId,
            posId, sensorData.rankingType, bookId, sensorData.rankId, sensorData.rankingScope, null)
        viewModel.bookShowIds.add(bookId)
        viewModel.bookShowTimers.remove(bookId)
    }
}

/** A recommend section stayed in view for a second: its show is reported once. */
internal class RecommendShowTimer(
    private val index: Int,
    private val bookId: String,
    private val posId: String,
    private val viewModel: SensorsAnalyticsViewModel
) : io.reactivex.functions.Consumer<Long> {
    /**
     * Same sequence as the book timer: report, mark the id as shown, then drop its pending timer
     * entry.
     */
    override fun accept(tick: Long) {
        SensorsAnalytics.trackRecommendShow(index, bookId, posId)
        viewModel.recommendShowIds.add(bookId)
        viewModel.recommendShowTimers.remove(bookId)
    }
}
