/*
 * Holds the bookstore's data streams. At construction it subscribes to the recent reading history
 * and pushes each list into readLogSubject, while fetchDiscoverChannel loads channel lists into
 * channelSubject on demand. Both are BehaviorSubjects, so an observer that subscribes late still
 * gets the latest value. Every subscription goes into disposables, which onCleared clears when the
 * ViewModel ends.
 */
package com.evbetor.app.ui.bookstore

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import com.elritix.data.StoreDataRepository
import app.bookstore.model.DiscoverChannelEntity
import com.elritix.domain.model.ShelfItem
import com.elritix.data.SystemDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

@Suppress("UNCHECKED_CAST")
class BookstoreViewModel : ViewModel() {
    val disposables = CompositeDisposable()
    val bookRepository = AppInjector.createAccountRepository()
    val systemRepository: SystemDataRepository
    val channelRepository: StoreDataRepository
    val readLogSubject: BehaviorSubject<List<ShelfItem>>
    val channelSubject: BehaviorSubject<List<DiscoverChannelEntity>>

    init {
        val readLogRepository = AppInjector.createRankStore()
        systemRepository = AppInjector.provideSystemRepository()
        channelRepository = AppInjector.createFeedRepository()
        PublishSubject.create<Any?>()
        readLogSubject = BehaviorSubject.create()
        channelSubject = BehaviorSubject.create()
        val observable = readLogRepository.recentHistory
        // Each emission is cast to List<ShelfItem>, so the history stream must emit that type or
        // the cast throws inside the handler.
        val onReadLog = Function1Adapter(5) { readLogSubject.onNext(it as List<ShelfItem>) }
        // History errors are dropped, and readLogSubject keeps whatever list it last held.
        val onReadLogError = Function1Adapter(6) { }
        disposables.add(observable.subscribe(onReadLog, onReadLogError))
    }

    fun fetchDiscoverChannel(refresh: Boolean) {
        // Adapters 3 and 4 both forward to channelSubject, so observers get values from either
        // handler on one subject; a failure forwards an empty list.
        disposables.add(channelRepository.getChannelList(refresh).subscribe(Function1Adapter(3) { channelSubject.onNext(it as List<DiscoverChannelEntity>) }, Function1Adapter(4) { channelSubject.onNext(emptyList()) }))
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes the history subscription and every channel request still running.
        disposables.clear()
    }
}
