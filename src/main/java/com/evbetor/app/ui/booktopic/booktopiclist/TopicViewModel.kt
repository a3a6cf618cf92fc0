/*
 * Loads one topic's book list and publishes the outcomes through Rx subjects. Each value pushed
 * into refreshSubject starts a fetch. An empty list maps to loaded, a non-empty one to
 * SuccessState and a failure to ErrorState, and the result is relayed into resultSubject.
 * positionSubject and addResultSubject are fed from outside by shelf-add requests.
 */
package com.evbetor.app.ui.booktopic.booktopiclist

import com.evbetor.app.DisposableViewModel
import com.evbetor.app.injection.AppInjector
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.RecommendDataRepository
import errors.toResolvedError
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class TopicViewModel(
    val topicId: Int,
    val bookRepo: BookDataRepository,
    val repo: RecommendDataRepository
) :
    DisposableViewModel(5) {
    /**
     * This is the default-library store, which ShelfClickListener uses to add books.
     */
    val libraryRepo: BookShelfDataRepository = AppInjector.createShelfStore()
    val resultSubject: PublishSubject<TopicListBase> = PublishSubject.create()
    val positionSubject: PublishSubject<Int> = PublishSubject.create()
    val refreshSubject: Subject<Int> = PublishSubject.create<Int>()
    val addResultSubject: Subject<Any> = PublishSubject.create<Any>()

    init {
        addDisposable(
            refreshSubject.flatMapSingle { _ ->
                repo.getBookTopicList(topicId)
                    .map<TopicListBase> {
                        if (it.items.isEmpty()) {
                            TopicListState.loaded
                        } else {
                            SuccessState(it)
                        }
                    }
                    .onErrorReturn {
                        val error = it.toResolvedError()
                        ErrorState(error.code, error.desc)
                    }
            }.startWith(TopicListState.empty).doOnNext {
                resultSubject.onNext(it)
            }.subscribe()
        )
        addDisposable(
            libraryRepo.getDefaultFolder().doOnNext {
                // the default folder is only read, nothing keeps it
                it.size
            }.subscribe({}, {})
        )
    }

}
