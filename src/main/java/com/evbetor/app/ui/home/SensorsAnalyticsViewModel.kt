/*
 * Reports home screen exposures and clicks to analytics. Each start method arms a 1-second timer
 * per id on the io scheduler. When the timer fires on the main thread, the id is marked exposed
 * and a show event is sent. A stop call that comes first cancels the timer. Clicks go straight to
 * SensorsAnalytics, and when they carry a trace id they also queue a BookClickWorker job.
 */
package com.evbetor.app.ui.home

import androidx.lifecycle.ViewModel
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.evbetor.app.injection.AppInjector
import com.telrezo.app.analytics.SensorsAnalytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.dispatch.AppHelper.Companion.mWorkManager
import com.evbetor.app.data.work.BookClickWorker
import java.util.concurrent.TimeUnit

/**
 * 书籍、推荐位和 banner 曝光满 1 秒后上报一次展示事件，同一 id 只上报一次。
 */
class SensorsAnalyticsViewModel : ViewModel() {
    /**
     * Ids whose show event has already fired. Each start method checks these first and returns
     * early.
     */
    val exposedBookIds = HashSet<String>()
    val exposedRecommendIds = HashSet<String>()
    val exposedBannerIds = HashSet<String>()
    /**
     * Pending timers per id. An entry stays after its timer fires, but the exposed set then
     * short-circuits further calls. While an entry exists, a second start for that id is ignored.
     */
    val bookShowTimers = HashMap<String, io.reactivex.disposables.Disposable>()
    val recommendShowTimers = HashMap<String, io.reactivex.disposables.Disposable>()
    val bannerShowTimers = HashMap<String, io.reactivex.disposables.Disposable>()
    val disposables = io.reactivex.disposables.CompositeDisposable()

    fun trackBookClick(
        indexInPage: Int,
        indexInGroup: Int,
        recommendId: String? = null,
        page: String,
        bookId: String,
        traceId: String?
    ) {
        // Module name, module id and keyword are always sent as null.
        enqueueBookClick(indexInPage, indexInGroup, recommendId, page, null, bookId, null, null, traceId)
    }

    fun startBannerShowTimer(
        bannerType: String,
        bannerId: String,
        bannerPosition: String,
        needStart: Boolean,
        bannerName: String?,
        bannerTarget: String?
    ) {
        // The exposed check runs before the timer map, so once a banner has been reported, both
        // start and stop calls for it do nothing.
        if (exposedBannerIds.contains(bannerId)) return

        if (needStart) {
            // A repeated start while the timer runs is ignored, so the 1-second window is not
            // restarted.
            if (bannerShowTimers[bannerId] != null) return

            // The wait runs on the io scheduler, and observeOn moves the callback to the main
            // thread, where the set update and the analytics call happen.
            val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io())
            val subscribe =
                timer.observeOn(AndroidSchedulers.mainThread()).doOnNext(Function1Adapter(8) { _: Any? ->
                        exposedBannerIds.add(bannerId)

                        SensorsAnalytics.trackBannerShow(
                            bannerType,
                            bannerId,
                            bannerPosition,
                            bannerName,
                            bannerTarget
                        )
                    }).subscribe()

            bannerShowTimers[bannerId] = subscribe

            disposables.add(subscribe)
        } else {
            // CompositeDisposable.remove also disposes the timer, so no event is sent. For
            // example, a banner shown at 0 ms and hidden at 600 ms is not reported, and a later
            // start arms a fresh timer.
            bannerShowTimers.remove(bannerId)?.let { disposables.remove(it) }
        }
    }

    /**
     * Same flow as the banner timer, keyed by recommendId.
     */
    fun startRecommendShowTimer(
        index: Int,
        recommendId: String,
        needStart: Boolean,
        page: String
    ) {
        if (exposedRecommendIds.contains(recommendId)) return

        if (needStart) {
            if (recommendShowTimers[recommendId] != null) return

            val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io())
            val subscribe =
                timer.observeOn(AndroidSchedulers.mainThread()).doOnNext(Function1Adapter(7) { _: Any? ->
                        exposedRecommendIds.add(recommendId)

                        SensorsAnalytics.trackRecommendShow(index, recommendId, page)
                    }).subscribe()

            recommendShowTimers[recommendId] = subscribe

            disposables.add(subscribe)
        } else {
            recommendShowTimers.remove(recommendId)?.let { disposables.remove(it) }
        }
    }

    fun startOrCancelBookShowTimer(
        exposureStart: Boolean,
        page: String,
        sensorData: ItemSensorData
    ) {
        val bookId = sensorData.bookId

        if (exposedBookIds.contains(bookId)) return

        if (exposureStart) {
            if (bookShowTimers[bookId] != null) return

            val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io())
            val subscribe =
                timer.observeOn(AndroidSchedulers.mainThread()).doOnNext(Function1Adapter(9) { _: Any? ->
                        exposedBookIds.add(bookId)

                        // sensorData is captured when the timer is armed. A later start for the
                        // same book returns early, so new field values are not sent.
                        SensorsAnalytics.trackItemShow(
                            sensorData.indexInGroup,
                            sensorData.indexInPage,
                            sensorData.recommendId,
                            page,
                            null,
                            bookId,
                            sensorData.rankingType,
                            null,
                            sensorData.traceId
                        )
                    }).subscribe()

            bookShowTimers[bookId] = subscribe

            disposables.add(subscribe)
        } else {
            bookShowTimers.remove(bookId)?.let { disposables.remove(it) }
        }
    }

    /**
     * Clearing the composite disposes every pending timer, so no show event fires after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.clear()
        exposedBookIds.clear()
        bookShowTimers.clear()
        recommendShowTimers.clear()
        exposedRecommendIds.clear()
    }

    companion object {
        /**
         * 点击上报数据
         */
        fun enqueueBookClick(
            indexInPage: Int,
            indexInGroup: Int,
            recommend_id: String?,
            page: String,
            moduleName: String?,
            bookId: String,
            moduleID: String?,
            key_word: String?,
            trace_id: String?
        ) {
            SensorsAnalytics.trackItemClick(
                indexInPage,
                indexInGroup,
                recommend_id,
                page,
                moduleName,
                bookId,
                moduleID,
                key_word,
                trace_id
            )
            // The click event above is sent in every case. Only a non-null, non-empty trace id
            // goes on to queue a worker.
            if (trace_id.isNullOrEmpty()) return

            // A null recommend id is sent to the worker as an empty string, and section is the
            // cached current section converted with toString.
            val data = workDataOf(
                "book_id" to bookId, "page" to page, "section" to
                        AppInjector.coreStore.cache.currentSection().toString(), "trace_id" to trace_id,
                "recommend_id" to (recommend_id ?: "")
            )

            val request = OneTimeWorkRequestBuilder<BookClickWorker>().setInputData(data).build()
            // All clicks share one unique work name. With APPEND_OR_REPLACE, each request is
            // chained after pending ones, and a failed or cancelled chain is replaced instead of
            // blocking new clicks.
            mWorkManager.enqueueUniqueWork(
                "BookClickWorker",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
        }
    }
}
