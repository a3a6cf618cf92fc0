/*
 * Tracks, per message id, whether a message stayed in view for one second, using RxJava timers. A
 * start call creates one timer for an id unless a timer is already pending or the id is already
 * marked. A stop call before the second elapses cancels the timer. When the timer fires on the
 * main thread, the id moves from the pending timers to the dismissed set, and later calls for it
 * do nothing. Every timer is also held in one CompositeDisposable that is cleared with the
 * ViewModel.
 */
package com.telrezo.app.analytics

import androidx.lifecycle.ViewModel
import com.evbetor.app.ui.splash.SplashFunctionAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit

class SensorsAnalyticsViewModel : ViewModel() {
    /**
     * Ids whose message stayed visible for a full second. From then on, calls for these ids are
     * ignored.
     */
    private val dismissedMessageIds = HashSet<String>()
    private val messageCache = HashMap<String, Any?>()
    private val messageTypeCache = HashMap<String, Int>()
    private val pendingIds = HashSet<String>()
    private val reportedIds = HashSet<String>()
    private val showTimers = HashMap<String, Disposable>()
    private val disposables = CompositeDisposable()
    val shownBookIds = HashSet<String>()
    val bookTimers = HashMap<String, Disposable>()
    val shownRecommendIds = HashSet<String>()
    val recommendTimers = HashMap<String, Disposable>()

    fun startOrCancelMessageShowTimer(
        start: Boolean,
        messageId: String,
        allMessageId: String,
        messageType: String,
        title: String?,
        force: Boolean,
        fetchDetailOnly: Boolean
    ) {
        if (!dismissedMessageIds.contains(messageId)) {
            val timers = showTimers
            if (start) {
                // A pending timer for the id keeps running, so repeated starts do not restart the
                // second.
                if (timers[messageId] == null) {
                    val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(SplashFunctionAdapter(5) {
                            // The message stayed visible for a second: drop its timer and mark it as shown.
                            showTimers.remove(messageId)
                            dismissedMessageIds.add(messageId)
                        }).subscribe()
                    timers[messageId] = timer
                    disposables.add(timer)
                }
            } else {
                // Removing a timer from the CompositeDisposable also disposes it, so a stop before
                // the second elapses means the id is never marked.
                timers.remove(messageId)?.let {
                    disposables.remove(it)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every timer that is still pending.
        disposables.clear()
        reportedIds.clear()
        pendingIds.clear()
        messageCache.clear()
        messageTypeCache.clear()
    }
}
