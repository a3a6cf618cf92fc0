/*
 * Loads a book's catalog and its subscribed chapter IDs once, when the view model is built, and
 * publishes both through BehaviorSubjects so that late subscribers still get the latest value. The
 * catalog request from bookRepo feeds catalogSubject with a loading, success or error
 * ComponentResource. The subscription request feeds subscriptionIdsSubject. Both subscriptions are
 * held in disposables until onCleared.
 */
package com.dalravik.app.audio.viewmodel

import and.legendnovel.app.ui.discover.genre.more.Function1Adapter
import androidx.lifecycle.ViewModel
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.BookDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.bookstore.model.CatalogItem
import app.bookstore.model.SubscriptionChapterIds
import app.state.ChapterLoading
import app.state.ChapterSuccess
import app.state.ComponentResource
import app.state.ErrorState

class AudioIndexViewModel(
    val bookId: Int,
    val bookRepo: BookDataRepository
) : ViewModel() {
    val disposables = CompositeDisposable()
    /**
     * Holds the newest catalog state. Its data is null in the loading and error states.
     */
    val catalogSubject: BehaviorSubject<ComponentResource<List<CatalogItem>>> = BehaviorSubject.create()
    val subscriptionIdsSubject: BehaviorSubject<SubscriptionChapterIds> = BehaviorSubject.create()
    
    init {
        loadContent()
    }
    
    fun loadContent() {
        // Kind 1 observes the success value, kind 0 the error.
        val catalogLoaded = bookRepo.syncBookExtension(bookId, true).doOnSuccess(Function1Adapter(28) {
                // An empty catalog is reported as ChapterLoading with null data rather than as
                // success, so observers keep waiting. A non-empty list is sent as ChapterSuccess.
                @Suppress("UNCHECKED_CAST")
                val catalog = it as List<CatalogItem>
                if(catalog.isEmpty()){
                    catalogSubject.onNext(ComponentResource(ChapterLoading, null))
                }else{
                    catalogSubject.onNext(ComponentResource(ChapterSuccess, catalog))
                }
            })
        
        disposables.add(
            catalogLoaded.doOnError(Function1Adapter(29) {
                    val error = it as Throwable
                    // A failure becomes an ErrorState that carries the resolved error's code and
                    // description, with no data.
                    catalogSubject.onNext(
                        ComponentResource(
                            ErrorState(
                                ExceptionTransform.toResolvedError(error).code,
                                ExceptionTransform.toResolvedError(error).desc
                            ),
                            null
                        )
                    )
                }).subscribe()
        )
        
        disposables.add(
            bookRepo.getSubscriptionChapterIds(bookId).doOnSuccess(Function1Consumer(0) {
                    subscriptionIdsSubject.onNext(
                        SubscriptionChapterIds(it as IntArray)
                    )
                }).subscribe()
        )
    }
    
    
    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending request, so no late result is pushed into the subjects
        // after the view model is cleared.
        disposables.clear()
    }
}
