package com.dalravik.app.audio.viewmodel

import and.legendnovel.app.ui.discover.genre.more.Function1Adapter
import androidx.lifecycle.ViewModel
import com.elritix.data.BookDataRepository
import io.reactivex.disposables.a_2
import io.reactivex.internal.operators.single.e
import io.reactivex.subjects.c_2
import app.bookstore.model.CatalogItem
import model.SubscriptionChapterIds
import app.state.ChapterLoading
import app.state.ChapterSuccess
import app.state.ComponentResource
import app.state.ErrorState

/**
 * Loads the catalog and the subscription chapter ids for bookId as soon as it is built, and pushes
 * each result into its subject.
 */
class AudioIndexViewModel(
    val bookId: Int,
    val bookRepo: BookDataRepository
) : ViewModel() {
    val disposables = a_2()
    val catalogSubject: c_2<ComponentResource<List<CatalogItem>>> = c_2()
    val subscriptionIdsSubject: c_2<SubscriptionChapterIds> = c_2()
    
    init {
        loadContent()
    }
    
    fun loadContent() {
        // Kind 1 observes the success value, kind 0 the error.
        val catalogLoaded = e(
            bookRepo.syncBookExtension(bookId, true),
            Function1Adapter(28) {
                @Suppress("UNCHECKED_CAST")
                val catalog = it as List<CatalogItem>
                // An empty catalog is reported as ChapterLoading with null data, so observers
                // treat it as not ready yet rather than as an empty success.
                if(catalog.isEmpty()){
                    catalogSubject.onNext(ComponentResource(ChapterLoading, null))
                }else{
                    catalogSubject.onNext(ComponentResource(ChapterSuccess, catalog))
                }
            },
            1
        )
        
        // The error handler is chained onto catalogLoaded, so this one chain carries both the
        // success and the failure path of the sync.
        disposables.b(
            e(
                catalogLoaded,
                Function1Adapter(29) {
                    val error = it as Throwable
                    // A failure still emits into catalogSubject, as ErrorState with code and desc,
                    // so catalog observers need only one stream.
                    catalogSubject.onNext(
                        ComponentResource(
                            ErrorState(
                                com.facebook.appevents.i_2.q(error).code,
                                com.facebook.appevents.i_2.q(error).desc
                            ),
                            null
                        )
                    )
                },
                0
            ).h()
        )
        
        // Subscription ids load on their own, so a catalog failure does not hold them back.
        disposables.b(
            e(
                bookRepo.getSubscriptionChapterIds(bookId),
                Function1Consumer(0) {
                    subscriptionIdsSubject.onNext(
                        it as SubscriptionChapterIds
                    )
                },
                1
            ).h()
        )
    }
    
    
    override fun onCleared() {
        super.onCleared()
        // Tear-down for the subscriptions collected in loadContent runs here, after
        // super.onCleared().
        disposables.e()
    }
}
